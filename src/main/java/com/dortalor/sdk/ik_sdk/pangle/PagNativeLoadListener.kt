/*
 * Receives the Pangle native ad load result and forwards it once to the callback in the shared
 * reference, clearing it afterwards so repeated callbacks do nothing; a success with no ad is
 * reported as LOAD_ADS_ERROR.
 */
package com.dortalor.sdk.ik_sdk.pangle

import com.bytedance.sdk.openadsdk.api.model.PAGErrorModel
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAd
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdLoadCallback
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.sdk.ik_sdk.listener.AdLoadCallback2
import kotlin.jvm.internal.Ref

class PagNativeLoadListener(
    private val loader: PagNativeAdapter,
    private val callbackRef: Ref.ObjectRef<AdLoadCallback2?>
) : PAGNativeAdLoadCallback {
    override fun onAdLoaded(loadedAd: PAGNativeAd?) {
        if (loadedAd == null) {
            callbackRef.element?.onLoadFailed(IKAdError(IKSdkErrorCode.LOAD_ADS_ERROR))
            callbackRef.element = null
        } else {
            callbackRef.element?.onLoadSuccess(loadedAd)
            callbackRef.element = null
        }
    }

    override fun onError(error: PAGErrorModel) {
        // Unlike the success path, failures are logged here before being forwarded.
        loader.log("loadCoreAd onAdFailedToLoad, $error")
        callbackRef.element?.onLoadFailed(IKAdError(error))
        callbackRef.element = null
    }
}
