/*
 * Forwards each load result to whatever callback the shared Ref holds, then clears the Ref so that
 * callback is notified at most once through this wrapper.
 */
package com.dortalor.sdk.ik_sdk.loader

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.app.callbacks2.AdLoadCallback
import kotlin.jvm.internal.Ref

internal class CallbackRefWrapper(
    private val callbackRef: Ref.ObjectRef<AdLoadCallback?>
) : AdLoadCallback {
    override fun onAdLoadFail(error: IKAdError) {
        callbackRef.element?.onAdLoadFail(error)
        callbackRef.element = null
    }

    override fun onAdLoaded() {
        callbackRef.element?.onAdLoaded()
        callbackRef.element = null
    }
}
