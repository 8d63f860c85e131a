/*
 * Forwards showed, dismiss and show-fail events to a StringActionFactoryHolder. On dismiss it also
 * records the time in the shared AdLoadManager.lastDismissTime, unless the label is in
 * EventNames.ignoredDismissLabels. The delegate is notified before the timestamp is written.
 */
package com.dortalor.sdk.ik_sdk.ads5

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.sdk.ik_sdk.listener.AdEventListener3
import com.dortalor.sdk.ik_sdk.startup.EventNames

class AdCallbackWrapper(private val delegate: StringActionFactoryHolder, private val adLabel: String) :
    AdEventListener3 {
    override suspend fun onAdShowing(adIndex: Int) {
    }

    override fun onAdShowed(adIndex: Int) {
        delegate.onAdShowed(adIndex)
    }

    override fun onAdDismiss() {
        delegate.onAdDismiss()
        // Remember when a full-screen ad was last closed, except for ignored labels
        if (!EventNames.ignoredDismissLabels.contains(adLabel)) {
            // Any exception while storing the timestamp is swallowed, so it does not propagate out
            // of onAdDismiss.
            runCatching {
                AdLoadManager.lastDismissTime = System.currentTimeMillis()
            }
        }
    }

    override fun onAdShowFail(error: IKAdError) {
        delegate.onAdShowFail(error)
    }
}
