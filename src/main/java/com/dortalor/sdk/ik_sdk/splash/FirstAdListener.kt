/*
 * Passes the splash activity's ad events on to a ShowCallbackWrapper and logs each one. A shown
 * event is reported with the fixed format "native_full" and the caller's priority, while a ready
 * event is only logged.
 */
package com.dortalor.sdk.ik_sdk.splash

import android.util.Log
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.sdk.ik_sdk.listener.AdEventListener3

class FirstAdListener(val wrapper: ShowCallbackWrapper) : AdEventListener3 {
    /**
     * Readiness does not reach the wrapper.
     */
    override suspend fun onAdReady(priority: Int) {
        Log.e("runningShowFirstAd", "onAdReady: ")
    }

    override fun onAdShowed(priority: Int) {
        Log.e("runningShowFirstAd", "onAdShowed: ")
        wrapper.onAdFormatShown(priority, "native_full")
    }

    override fun onAdDismiss() {
        Log.e("runningShowFirstAd", "onAdDismiss: ")
        wrapper.onAdsDismiss()
    }

    override fun onAdShowFail(error: IKAdError) {
        Log.e("runningShowFirstAd", "onAdShowFail: $error")
        wrapper.onAdsShowFail(error)
    }


}
