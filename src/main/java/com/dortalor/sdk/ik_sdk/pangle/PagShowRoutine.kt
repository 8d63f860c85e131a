/*
 * Checks that the holder carries a loaded Pangle native ad and, if so, hands the wrapped ad to the
 * adapter to show; otherwise the show listener gets NOT_VALID_ADS_TO_SHOW.
 */
package com.dortalor.sdk.ik_sdk.pangle

import com.dortalor.pdf.reader.deferred.NativeLoadedAd
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAd
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.sdk.ik_sdk.listener.AdEventListener4

class PagShowRoutine(
    private val loader: PagNativeAdapter,
    private val adHolder: NativeLoadedAd,
    private val showListener: AdEventListener4,
    private val unitId: String,
    private val placement: String
) {
    fun execute() {
        loader.log("showAd pre show")
        val adObject = adHolder.adObject
        // A holder object of another type, or a wrapper with no inner ad, both end as a null
        // pagState and take the failure path.
        val baseAd = adObject as? IKSdkBaseLoadedAd
        val pagState = baseAd?.loadedAd as PAGNativeAd?
        if (pagState == null) {
            loader.log("showAd pre not valid Ad,loadS 1")
            showListener.onShowFailed(IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW), unitId, loader.adTag)
            return
        }
        loader.showAdWithAdObject(baseAd, unitId, placement, showListener)
    }
}
