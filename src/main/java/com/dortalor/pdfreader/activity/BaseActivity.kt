package com.dortalor.pdfreader.activity

import androidx.appcompat.app.AppCompatActivity

/**
 * The app's own activity root, under the Hilt and ad layers (InjectableActivityBase and
 * SampleBaseActivity). The application gives activities of this type edge-to-edge status bar
 * handling.
 */
abstract class BaseActivity : AppCompatActivity()
