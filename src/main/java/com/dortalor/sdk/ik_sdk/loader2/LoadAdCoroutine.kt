package com.dortalor.sdk.ik_sdk.loader2

import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.SDKAdPriorityDto
import com.dortalor.sdk.ik_sdk.ads.ScreenLoadListener
import com.dortalor.sdk.ik_sdk.startup.Logger
import com.dortalor.sdk.ik_sdk.startup.PremiumChecker
import com.dortalor.pdf.reader.deferred.NativeLoadedAd
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.loadAdCoroutine(loadListener: ScreenLoadListener, nativeAdLoadScreenName: String) {
    // Guard 1: Check if user is premium - don't load ads for premium users
    if (!PremiumChecker.canLoadAd()) {
        Logger.logDebug("IKNativeController_") { "loadDisplayAd onAdLoadFail_ ${IKSdkErrorCode.USER_PREMIUM.message}" }
        // do not load ad
        loadListener.onAdLoadFail(IKAdError(IKSdkErrorCode.USER_PREMIUM))
        return
    }

    // Guard 2: Ensure SDK is initialized
    ServiceLocator.ensureInitialized()

    // Guard 3: Check if there are any ads configured to load
    if(ServiceLocator.baseDto?.adapters.isNullOrEmpty()){
        Logger.logDebug("IKNativeController_") { "loadDisplayAd onAdLoadFail_ ${IKSdkErrorCode.NO_DATA_TO_LOAD_AD.message}" }
        // do not load ad
        loadListener.onAdLoadFail(IKAdError(IKSdkErrorCode.NO_DATA_TO_LOAD_AD))
        return
    }

    val adList = ServiceLocator.fetchAdUnits()
    val bestAd = com.ralrono.vq.o.M0(
        adList,
        compareBy<IKSdkBaseLoadedAd>({ it.showPriority }, { it.adPriority })
    )

    // Already have a loaded ad -- use it immediately and return
    if (bestAd != null) {
        loadAdInternal(loadListener, bestAd)
        return
    }

    val task = CompletableDeferred<Boolean>()

    // No ad available yet: preload in the SDK scope and wait for the result
    val preloadListener = NativeAdLoadListener(task, loadListener)
    // The preload runs in the SDK's own scope, not the caller's. task is completed through
    // preloadListener.
    ServiceLocator.coroutineScope.launchTask {
        AdUnitFetcher.launchPreloadAd(
            nativeAdLoadScreenName,
            preloadListener)
    }

    val completed = task.await()
    // A false result returns with no callback from here.
    if (!completed) return

    // Fetched again because the preload may have added ad units. If it still finds none, the
    // caller gets NO_AD_FROM_SERVER.
    val preloadAdList = ServiceLocator.fetchAdUnits()
    val bestPreloadAd = com.ralrono.vq.o.M0(
        preloadAdList,
        compareBy<IKSdkBaseLoadedAd>({ it.showPriority }, { it.adPriority })
    )

   if(bestPreloadAd != null){
        loadAdInternal(loadListener, bestPreloadAd)

   }else{
        loadListener.onAdLoadFail(IKAdError(IKSdkErrorCode.NO_AD_FROM_SERVER))
   }

}

private suspend fun loadAdInternal(loadListener: ScreenLoadListener, loadedAd: IKSdkBaseLoadedAd) {
    val network = loadedAd.adNetwork

    // An unmatched network, or a null maxLoader or pagLoader, skips loading, but onAdLoaded below
    // is still called.
    when (network) {
        AdNetwork.AD_MOB.value -> ServiceLocator.adMobNetwork.loadAd(loadedAd)
        AdNetwork.AD_MANAGER.value -> ServiceLocator.adManagerNetwork.loadAd(loadedAd)
        AdNetwork.AD_MAX.value -> ServiceLocator.maxLoader?.loadAd(loadedAd)
        AdNetwork.AD_PAG.value -> ServiceLocator.pagLoader?.loadAd(loadedAd)
    }

    val result = NativeLoadedAd(
        loadedAd,
        SDKAdPriorityDto(
            adNetwork = loadedAd.adNetwork,
            adPriority = loadedAd.adPriority,
            showPriority = loadedAd.showPriority
        )
    )
    loadListener.onAdLoaded(result)
}
