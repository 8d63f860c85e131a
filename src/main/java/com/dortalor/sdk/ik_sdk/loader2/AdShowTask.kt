package com.dortalor.sdk.ik_sdk.loader2

import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.AdScriptName
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.SDKAdPriorityDto
import com.dortalor.sdk.ik_sdk.widget.AdWrapper
import com.dortalor.sdk.ik_sdk.widget.NativeAdShowCallback
import kotlinx.coroutines.CoroutineScope

/**
 * Determines which network owns the ad object and delegates showing it to the
 * matching controller via [ServiceLocator].
 *
 * Flow:
 * 1. Extract the priority entry from the ad's widget wrapper (getExtraData)
 * 2. Resolve the adNetwork from the priority entry
 * 3. Call showAdFromObject() on the matching controller
 * 4. If no controller matches, fail with AD_NETWORK_NULL
 */
internal suspend fun CoroutineScope.showAdTask(
    adManager: com.ralrono.rf.c,
    eventListener: DisplayViewAdCallback,
    nativeAdLoader: NativeAdShowCallback,
    adNetworkId: String,
) {
    // Yields null when adManager is not an AdWrapper or its extra data is not an SDKAdPriorityDto.
    // That null leads to the AD_NETWORK_NULL branch.
    val ad = (adManager as? AdWrapper)
        ?.let { it.getExtraData(it) } as? SDKAdPriorityDto

    val adType = AdScriptName.getShowValue()

    // A null ad or an unlisted network matches no branch, so controller is null.
    val controller = when (ad?.adNetwork) {
        AdNetwork.AD_MOB.value -> ServiceLocator.getAdMobController()
        AdNetwork.AD_MANAGER.value -> ServiceLocator.getAdManagerController()
        AdNetwork.AD_MAX.value -> ServiceLocator.getMaxController()
        AdNetwork.AD_PAG.value -> ServiceLocator.getPagController()
        else -> null
    }

    if (controller != null) {
        // This shows on ServiceLocator.getScope() rather than on this function's receiver scope.
        controller.showAdFromObject(
            ServiceLocator.getScope(),
            adNetworkId,
            adType,
            adManager,
            eventListener
        )
    } else {
        // The network is reported as "unknown" because ad may be null here.
        nativeAdLoader.showFailed(
            IKAdError(IKSdkErrorCode.AD_NETWORK_NULL),
            adType,
            "unknown"
        )
    }
}
