package com.app.ui

import android.app.Activity
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat

/**
 * Paints the status bar with the colour resource and sets dark (light = true) or light status bar
 * icons. A null argument leaves that setting as it is.
 */
fun Activity.setStatusBarColor(@ColorRes colorRes: Int? = null, isLight: Boolean? = null) {
    colorRes?.let { window.statusBarColor = ContextCompat.getColor(this, it) }
    isLight?.let {
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = it
    }
}
