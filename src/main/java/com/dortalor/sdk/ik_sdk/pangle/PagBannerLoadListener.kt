/*
 * Receives the Pangle banner load result and forwards it once to the callback held in the shared
 * reference, then clears that reference so any later callback on it forwards nothing.
 */
package com.dortalor.sdk.ik_sdk.pangle

import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAd
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAdLoadCallback
import com.bytedance.sdk.openadsdk.api.model.PAGErrorModel
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.sdk.ik_sdk.listener.AdLoadCallback2
import kotlin.jvm.internal.Ref

class PagBannerLoadListener(
    private val resultRef: Ref.ObjectRef<AdLoadCallback2?>
) : PAGBannerAdLoadCallback {
    override fun onAdLoaded(loadedAd: PAGBannerAd?) {
        // A success callback with no ad object is reported as a failure with LOAD_ADS_ERROR rather
        // than passed on.
        if (loadedAd == null) {
            resultRef.element?.onLoadFailed(IKAdError(IKSdkErrorCode.LOAD_ADS_ERROR))
            resultRef.element = null
        } else {
            resultRef.element?.onLoadSuccess(loadedAd)
            resultRef.element = null
        }
    }

    override fun onError(error: PAGErrorModel) {
        resultRef.element?.onLoadFailed(IKAdError(error))
        resultRef.element = null
    }
}
