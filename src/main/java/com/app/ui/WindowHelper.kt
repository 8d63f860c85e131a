package com.app.ui

import android.os.Build
import android.view.Window
import android.view.WindowInsetsController
import androidx.annotation.RequiresApi
import androidx.core.view.WindowCompat

/** The reader's full-screen window: drawn behind the system bars, which come back on a swipe. */
object WindowHelper {
    /** The window's content is laid out behind the status and navigation bars. */
    @JvmStatic
    fun setEdgeToEdge(window: Window) {
        WindowCompat.setDecorFitsSystemWindows(window, false)
    }

    /** Hidden system bars show again for a moment when the user swipes from the edge. */
    @JvmStatic
    @RequiresApi(Build.VERSION_CODES.R)
    fun setSystemBarsBehavior(controller: WindowInsetsController) {
        controller.systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    }
}
