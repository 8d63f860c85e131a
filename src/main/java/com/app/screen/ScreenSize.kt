package com.app.screen

import android.content.res.Resources

/**
 * The full height of the screen, in pixels.
 */
val fillHeight: Int
    get() = Resources.getSystem().displayMetrics.heightPixels
