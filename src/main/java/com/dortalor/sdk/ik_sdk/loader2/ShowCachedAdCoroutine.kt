package com.dortalor.sdk.ik_sdk.loader2

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.sdk.ik_sdk.listener.AdEventListener4
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.showCachedAdCoroutine(
    adController: AdController,
    loadFormatCode: String,
    nativeAdShowScreenName: String,
    nativeAdCallback: AdEventListener4,
    notValidError: IKAdError
) {
    val storage = adController.loadCachedAd(8)
    // Shows the cached ad only when both the storage and its loadedAd are non-null. Otherwise
    // notValidError is reported.
    if(storage != null && storage.loadedAd != null){
        adController.logMessage("showAd cache1")
        adController.showAd(
            nativeAdShowLoader = storage,
            nativeAdLoadFormatCode = loadFormatCode,
            nativeAdShowScreenName = nativeAdShowScreenName,
            adLoadCallback = nativeAdCallback
        )
    }
    else {
        nativeAdCallback.onAdError(
            error = notValidError,
            scriptName = loadFormatCode,
            adNetworkName = adController.screenName
        )
        adController.logMessage("showAd not valid Ad1")
    }
}
