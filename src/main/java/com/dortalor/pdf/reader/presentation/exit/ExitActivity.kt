/*
 * Shows a full-screen exit image, then ends the app's process about one second later. The base
 * class gets the binding from onInflateView and calls setupData to fill it. setupData hides the
 * status bar, logs a screen event while the activity is active, loads the image and schedules the
 * shutdown on the lifecycle scope, so the shutdown is dropped if the activity is destroyed before
 * the delay ends.
 */
package com.dortalor.pdf.reader.presentation.exit

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.app.ads2.AdLogger
import com.dortalor.pdf.binding.BaseExitImageBinding
import com.ralrono.exit.HiltExitActivityBase
import com.bumptech.glide.Glide
import com.core.locale.LocaleHelper
import com.dortalor.global.ui.collectInActivityLifecycle
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R
import com.dortalor.pdf.reader.presentation.main.MainActivity
import com.dortalor.sdk.ik_sdk.tracking.AnalyticsTracker
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.system.exitProcess

/**
 * The context passed to super is wrapped in the app's locale before the base class sees it.
 */
@AndroidEntryPoint
class ExitActivity : HiltExitActivityBase() {
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleHelper.wrapContext(newBase))
    }

    override fun onInflateView(inflater: LayoutInflater): BaseExitImageBinding =
        BaseExitImageBinding.inflate(inflater)


    override fun setupData(savedInstanceState: Bundle?) {
        // From API 30 the insets controller hides only the status bar and lets a swipe show it
        // briefly; older releases fall back to the deprecated fullscreen flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val controller = window.decorView.windowInsetsController
            val window = this.window
            window.setDecorFitsSystemWindows(false)
            if (controller != null) {
                controller.hide(android.view.WindowInsets.Type.statusBars())
                controller.systemBarsBehavior = android.view.WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }
        } else {
            @Suppress("DEPRECATION")
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
        }

        collectInActivityLifecycle {
            AnalyticsTracker.trackEvent("screen_active", true, "action_type" to "screen", "action_name" to "exit_screen")
        }

        Glide.with(this).load(R.drawable.img_exit)
            .into(binding.exitImage)

        // Close the whole app after a short delay
        lifecycleScope.launch {
            delay(1000)
            // This call runs before finishAffinity closes every activity in this task and
            // exitProcess(0) stops the process.
            AdLogger.removeActivityEnableShowResumeAd(MainActivity::class.java)
            finishAffinity()
            exitProcess(0)
        }
    }

}
