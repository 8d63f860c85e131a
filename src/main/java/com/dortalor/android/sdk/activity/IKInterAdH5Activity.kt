/*
 * Shows an interstitial ad screen. onCreate inflates the layout and registers back handling that
 * depends on the platform level. It then reports the show to the shared companion listener and
 * passes the time views, this activity and the ad key from the intent to InterAdH5NativeSetup
 * through c0.t. onDestroy releases the lazy controller, reports the dismissal, clears the listener
 * and cancels the timer.
 */
package com.dortalor.android.sdk.activity

import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.window.OnBackInvokedCallback
import androidx.activity.enableEdgeToEdge
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R
import com.dortalor.sdk.ik_sdk.listener.AdEventListener3
import com.dortalor.sdk.ik_sdk.ads3.InterAdH5BackHandler
import com.dortalor.sdk.ik_sdk.ads3.InterAdH5BackPressCallback
import com.dortalor.sdk.ik_sdk.ui.InterAdH5CountDownTimer
import com.dortalor.sdk.ik_sdk.ads3.InterAdH5NativeSetup
import com.dortalor.sdk.ik_sdk.startup.ScopedBlockLambda
import com.ralrono.cu.c0
import com.ralrono.h.j
import com.ralrono.hu.k
import com.ralrono.j3.r0

class IKInterAdH5Activity : j() {

    var countDownTimer: InterAdH5CountDownTimer? = null
    /**
     * Both back paths below check this flag. A back press calls finish() only once it is false,
     * while the close view finishes the screen whatever the flag holds.
     */
    var keepOpenOnBack = true
    val adController = lazy {
        com.ralrono.lf.a(this, r0.g(this))
    }
    companion object {
        /**
         * This is static, so one listener is shared by all instances. It is told of the show in
         * onCreate and of the dismissal in onDestroy, then set to null.
         */
        var adCallback: AdEventListener3? = null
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
        // On API 33 and later, the platform back dispatcher gets a callback that finishes once
        // keepOpenOnBack is false, and an AndroidX handler is added as well. Older versions rely
        // on the AndroidX callback alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            com.ralrono.af.d.v(onBackInvokedDispatcher, OnBackInvokedCallback {
                if (!keepOpenOnBack) {
                    finish()
                }
            })
            onBackPressedDispatcher.addCallback(this, InterAdH5BackHandler(this))
        } else {
            onBackPressedDispatcher.addCallback(this, InterAdH5BackPressCallback(this))
        }
        // The show is reported with argument 0 as soon as the layout is set, before the setup
        // block below starts.
        adCallback?.onAdShow3(0)
        val timeAdText = findViewById<TextView>(R.id.interAd_timeAdText)
        val closeView = findViewById<View>(R.id.interAd_closeContainer)
        closeView?.setOnClickListener {
            finish()
        }
        // A missing intent or a missing extra yields an empty key rather than null.
        val adKey = intent?.getStringExtra("screen_ad_key").orEmpty()
        val dispatcher = k.a_3
        c0.t(
            r0.g(this),
            com.ralrono.g1.a.i(dispatcher, "dispatcher", dispatcher),
            null,
            ScopedBlockLambda(InterAdH5NativeSetup(
                timeAdText, this, adKey, findViewById<ImageView>(R.id.interAd_timeAdImage), null
            ), null),
            2
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Reading value builds the lazy controller if it was never used, so b() runs on every
        // destroy.
        adController.value.b()
        adCallback?.onAdDismiss()
        // The listener is cleared after the dismiss call, so a later instance cannot report to it
        // again unless it is set afresh.
        adCallback = null
        countDownTimer?.cancel()
    }
}
