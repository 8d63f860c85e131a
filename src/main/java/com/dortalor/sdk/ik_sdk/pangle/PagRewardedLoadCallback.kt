/*
 * Receives the Pangle SDK's rewarded load result and forwards it to the listener held in a Ref
 * shared with PagRewardedLoader.loadAd. On success, the wrapped ad is stored in the shared ad Ref
 * before the listener sees it. On error, the Pangle error model is wrapped in an IKAdError. Both
 * paths clear the listener Ref afterwards.
 */
package com.dortalor.sdk.ik_sdk.pangle

import com.bytedance.sdk.openadsdk.api.model.PAGErrorModel
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAd
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdLoadCallback
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.sdk.ik_sdk.loader.AdLoadListener2
import com.dortalor.sdk.ik_sdk.pangle.PagRewardedLoader.Companion.logMessage
import kotlinx.coroutines.CoroutineScope

internal class PagRewardedLoadCallback(
    private val owner: PagRewardedLoader,
    private val callbackRef: kotlin.jvm.internal.Ref.ObjectRef<AdLoadListener2?>,
    private val adUnitId: String,
    private val adRef: kotlin.jvm.internal.Ref.ObjectRef<IKSdkBaseLoadedAd?>,
    private val priority: Int,
    private val adUnit: IKAdUnitDto,
    private val scope: CoroutineScope
) : PAGRewardedAdLoadCallback {

    override fun onAdLoaded(ad: PAGRewardedAd) {
        logMessage(owner, "loadCoreAd onAdLoaded")
        adRef.element = owner.buildLoadedAd(priority, ad, adUnit)
        callbackRef.element?.onLoaded(owner, scope, adRef.element, adUnitId, null)
        // Nulling the shared Ref limits each load to one listener notification, even if the SDK
        // calls back again.
        callbackRef.element = null
    }

    override fun onError(error: PAGErrorModel) {
        logMessage(owner, "loadCoreAd onAdFailedToLoad, $error")
        callbackRef.element?.onFailed(owner, IKAdError(error), adUnitId)
        callbackRef.element = null
    }
}
