/*
 * Turns a banner load outcome into calls on the SDK load listener. On success the view is wrapped
 * into a loaded ad and kept in the shared reference that the banner listener reads for clicks and
 * impressions, then reported with its screen and size. On error the failure is reported instead.
 */
package com.dortalor.sdk.ik_sdk.adloader

import com.google.android.gms.ads.admanager.AdManagerAdView
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdSizeDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.sdk.ik_sdk.listener.AdLoadCallback2
import com.dortalor.sdk.ik_sdk.loader.AdLoadListener2
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

class BannerAdLoadCallback(
    private val loader: AdManagerAdapter2,
    private val loadedAdRef: Ref.ObjectRef<IKSdkBaseLoadedAd?>,
    private val priority: Int,
    private val adUnit: IKAdUnitDto,
    private val loadListenerRef: Ref.ObjectRef<AdLoadListener2?>,
    private val scope: CoroutineScope,
    private val screen: String,
    private val adSize: IKAdSizeDto
) : AdLoadCallback2<AdManagerAdView> {
    override fun onAdLoaded(result: AdManagerAdView) {
        loader.log("loadCoreAd onAdLoaded")
        // This has to be assigned before onLoadSuccess, which is passed this same element.
        loadedAdRef.element = loader.createLoadedAd(priority, result, adUnit)
        loadListenerRef.element?.onLoadSuccess(loader, scope, loadedAdRef.element, screen, adSize)
        // After the first report the reference is null, so each request reports success or failure
        // at most once.
        loadListenerRef.element = null
    }

    override fun onAdError(error: IKAdError) {
        loader.log("loadCoreAd onAdFailedToLoad, $error")
        loadListenerRef.element?.onLoadFailed(loader, error, screen)
        loadListenerRef.element = null
    }
}
