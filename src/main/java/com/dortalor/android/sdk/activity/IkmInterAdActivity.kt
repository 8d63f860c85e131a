/*
 * Shows an interstitial ad screen. onCreate sets the layout, registers back handling by platform
 * level and reports the show to the static listener. It then hands the countdown text view and
 * this activity to InterAdNativeSetup through c0.t on a context built from c0.d() and k.a_3.
 * onDestroy releases the lazy controller and cancels the timer. Unless skipDismissCallback is set,
 * it also reports the dismissal and clears the listener.
 */
package com.dortalor.android.sdk.activity

import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.window.OnBackInvokedCallback
import androidx.activity.enableEdgeToEdge
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R
import com.dortalor.sdk.ik_sdk.listener.AdEventListener3
import com.dortalor.sdk.ik_sdk.ads3.InterAdActivityBackHandler
import com.dortalor.sdk.ik_sdk.ads3.InterAdActivityBackPressCallback
import com.dortalor.sdk.ik_sdk.ui.InterAdCountDownTimer
import com.dortalor.sdk.ik_sdk.ads3.InterAdNativeSetup
import com.dortalor.sdk.ik_sdk.startup.ScopedBlockLambda
import com.ralrono.cu.c0
import com.ralrono.h.j
import com.ralrono.hu.k
import com.ralrono.j3.r0
import com.ralrono.httpcore.n0

class IkmInterAdActivity : j() {

    var countDownTimer: InterAdCountDownTimer? = null
    /**
     * When true, onDestroy skips the dismiss report and leaves interAdCallback set, so the same
     * listener is still in place afterwards. The timer is cancelled in both cases.
     */
    var skipDismissCallback = false
    /**
     * While this is true, neither back path finishes the screen. The close container below is the
     * exit that ignores it.
     */
    var keepOpenOnBack = true
    val adController = lazy {
        com.ralrono.lf.a(this, r0.g(this))
    }
    companion object {
        var interAdCallback: AdEventListener3? = null
    }

    override fun onBackPressed() {
        super.onBackPressed()
        if (!keepOpenOnBack) {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.ikml_inter_activity)
        // On API 33 and later, a callback goes to the platform dispatcher through
        // com.ralrono.af.d.y, and an AndroidX handler is added too. Older versions use only the
        // AndroidX callback.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            com.ralrono.af.d.y(onBackInvokedDispatcher, OnBackInvokedCallback {
                if (!keepOpenOnBack) {
                    finish()
                }
            })
            onBackPressedDispatcher.addCallback(this, InterAdActivityBackHandler(this))
        } else {
            onBackPressedDispatcher.addCallback(this, InterAdActivityBackPressCallback(this))
        }
        // The show is reported with 0 right after the layout is set, before the setup block runs.
        interAdCallback?.onAdShow3(0)
        val timeTextView = findViewById<TextView>(R.id.interAd_timeAdText)
        val closeButton = findViewById<View>(R.id.interAd_closeContainer)
        closeButton?.setOnClickListener {
            finish()
        }
        val mainDispatcher = k.a_3
        c0.t(
            r0.g(this),
            n0.f(c0.d(), mainDispatcher),
            null,
            ScopedBlockLambda(InterAdNativeSetup(timeTextView, this, null), null),
            2
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // This runs before the skip check, so the controller is released on both exit paths.
        adController.value.b()
        if (skipDismissCallback) {
            countDownTimer?.cancel()
            return
        }
        interAdCallback?.onAdDismiss()
        interAdCallback = null
        countDownTimer?.cancel()
    }
}
