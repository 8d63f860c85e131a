/*
 * Starts a preload for an adapter only when preloading is enabled, and reports the outcome through
 * the shared callback Ref.
 */
package com.dortalor.sdk.ik_sdk.loader

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import com.app.callbacks2.AdLoadCallback
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

internal class PreloadCheck(
    private val adUnit: IKAdapterDto,
    private val adLoader: AdLoader<Any>,
    private val callbackRef: Ref.ObjectRef<AdLoadCallback?>,
    private val scope: CoroutineScope,
) {
    fun exec() {
        // A null enablePreload counts as disabled, so the Ref is failed with DISABLE_PRELOAD and
        // cleared.
        if (adUnit.enablePreload != true) {
            callbackRef.element?.onAdLoadFail(IKAdError(IKSdkErrorCode.DISABLE_PRELOAD))
            callbackRef.element = null
            return
        }
        // The wrapper clears the Ref after its first result.
        adLoader.preload(scope, adUnit, CallbackRefWrapper(callbackRef))
    }
}
