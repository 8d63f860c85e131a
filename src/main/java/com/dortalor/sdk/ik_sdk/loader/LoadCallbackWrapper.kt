/*
 * Adapts AdLoadCallback onto a shared Ref holder. Each event goes to the callback currently held,
 * is logged, and then empties the holder. The first event therefore uses up the callback, and any
 * later events are only logged.
 */
package com.dortalor.sdk.ik_sdk.loader

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.app.callbacks2.AdLoadCallback
import kotlin.jvm.internal.Ref

internal class LoadCallbackWrapper(
    private val holder: Ref.ObjectRef<AdLoadCallback?>,
    private val host: AdEventTracker
) : AdLoadCallback {
    override fun onAdLoadFail(error: IKAdError) {
        val pub = holder.element
        pub?.onAdLoadFail(error)
        host.log("loadAd fail")
        holder.element = null
    }

    override fun onAdLoaded() {
        val pub = holder.element
        pub?.onAdLoaded()
        host.log("loadAd loaded")
        holder.element = null
    }
}
