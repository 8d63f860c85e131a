package com.app.window

import android.app.Activity
import android.view.WindowManager
import androidx.core.view.WindowCompat

/** The home screen's system bars. */
object WindowUtils {
    /** The window draws the bar backgrounds itself, with dark icons on the light status and navigation bars. */
    @JvmStatic
    fun setupSystemBars(activity: Activity) {
        val window = activity.window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        WindowCompat.getInsetsController(window, window.decorView).apply {
            isAppearanceLightStatusBars = true
            isAppearanceLightNavigationBars = true
        }
    }
}
