/*
 * Adapts ad listener events to an optional show callback: opens pass their code with format
 * "open", dismiss and show failure pass straight through, and handleEvent does nothing.
 */
package com.dortalor.sdk.ik_sdk.ads6

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.sdk.ik_sdk.listener.AdEventListener3
import com.dortalor.sdk.ik_sdk.splash.ShowCallbackWrapper

class AdEventForwarder(
    private val callback: ShowCallbackWrapper?,
) : AdEventListener3 {
    override fun onAdOpen(code: Int) {
        callback?.onAdFormatShown(code, "open")
    }

    override fun onAdDismiss() {
        callback?.onAdsDismiss()
    }

    override fun onAdShowFail(error: IKAdError) {
        callback?.onAdsShowFail(error)
    }

    override suspend fun handleEvent(code: Int) {
    }
}
