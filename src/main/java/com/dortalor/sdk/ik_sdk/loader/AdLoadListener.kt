/*
 * Passes an ad load result to the callback in a shared reference, marks the owner as no longer
 * loading and logs it. Then it clears the reference, so a later result through the same holder
 * reaches no callback.
 */
package com.dortalor.sdk.ik_sdk.loader

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.app.callbacks2.AdLoadCallback
import kotlin.jvm.internal.Ref

class AdLoadListener(
    private val listenerRef: Ref.ObjectRef<AdLoadCallback?>,
    private val owner: AdEventTracker
) : AdLoadCallback {

    /**
     * On failure, loading is cleared before the callback runs; on success, the callback runs
     * first.
     */
    override fun onAdLoadFail(error: IKAdError) {
        owner.setLoading(false)
        listenerRef.element?.onAdLoadFail(error)
        owner.log("loadAd fail")
        listenerRef.element = null
    }

    override fun onAdLoaded() {
        listenerRef.element?.onAdLoaded()
        owner.setLoading(false)
        owner.log("loadAd loaded")
        listenerRef.element = null
    }
}
