/*
 * Handles the result of a native ad load. On success the NativeAd is wrapped into a loaded ad and
 * kept in the shared reference used for impression and click forwarding. It is then reported to
 * the load listener with no ad size and cached under the ad unit's label. On failure the error is
 * reported.
 */
package com.dortalor.sdk.ik_sdk.adloader

import com.google.android.gms.ads.nativead.NativeAd
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.sdk.ik_sdk.loader2.LoadedAdCache
import com.dortalor.sdk.ik_sdk.listener.AdLoadCallback2
import com.dortalor.sdk.ik_sdk.loader.AdLoadListener2
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

class NativeAdLoadCallback(
    private val loadedAdRef: Ref.ObjectRef<IKSdkBaseLoadedAd?>,
    private val loader: AdManagerLoader3,
    private val priority: Int,
    private val adUnit: IKAdUnitDto,
    private val loadListenerRef: Ref.ObjectRef<AdLoadListener2?>,
    private val scope: CoroutineScope,
    private val screen: String
) : AdLoadCallback2<NativeAd> {
    override fun onAdLoaded(result: NativeAd) {
        loadedAdRef.element = loader.createLoadedAd(priority, result, adUnit)
        // A null size is passed, since native ads carry no banner size.
        loadListenerRef.element?.onLoadSuccess(loader, scope, loadedAdRef.element, screen, null)
        // Clearing the reference keeps the listener one-shot, while the cache call below still
        // runs on every success.
        loadListenerRef.element = null
        LoadedAdCache.cacheAd(loadedAdRef.element, adUnit.label)
    }

    override fun onAdError(error: IKAdError) {
        loadListenerRef.element?.onLoadFailed(loader, error, screen)
        loadListenerRef.element = null
    }
}
