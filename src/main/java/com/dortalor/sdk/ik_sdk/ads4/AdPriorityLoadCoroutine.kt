/*
 * Loads a widget ad by taking one entry from AdConfigRepository's priority list and handing it to
 * the loader for that entry's network. A job started from preloadDelayCoroutine is passed along
 * with the load. If the list yields no entry, or the entry's network is not one of the four
 * handled, it falls back to loadWithoutPriority.
 */
package com.dortalor.sdk.ik_sdk.ads4

import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.sdk.SDKAdPriorityDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto
import com.dortalor.sdk.ik_sdk.widget.AdShowTracker
import kotlinx.coroutines.CoroutineScope
import com.ralrono.cu.c0
import com.ralrono.vq.o
import com.ralrono.httpcore.w

internal suspend fun CoroutineScope.adPriorityLoad(
    preload: Boolean,
    adShowTracker: AdShowTracker,
    adUnitId: String,
    cacheEnabled: Boolean,
    widgetDto: IKSdkProdWidgetDetailDto?
) {
    val pkg = AdConfigRepository.getAdPriorities(preload)
    // Pick one entry, ordered by show priority and then by ad priority
    val best = o.M0(
        pkg,
        w.a<SDKAdPriorityDto>({ it.showPriority }, { it.adPriority })
    )
    if (best != null) {
        // Only these four network values map to a loader. Any other value leaves loadedAd null and
        // drops through to the fallback.
        val loadedAd = when (best.adNetwork) {
            AdNetwork.AD_MOB.value -> AdConfigRepository.adMobWidgetLoader
            AdNetwork.AD_MANAGER.value -> AdConfigRepository.adManagerWidgetLoader
            AdNetwork.AD_MAX.value -> AdConfigRepository.maxWidgetLoader
            AdNetwork.AD_PAG.value -> AdConfigRepository.pangleWidgetLoader
            else -> null
        }
        if (loadedAd != null) {
            // The job is started before loadWidgetAd so that the load receives it. cacheEnabled is
            // only used on the fallback path.
            val delayJob = c0.t(this, null, null, { preloadDelayCoroutine() }, 3)
            AdConfigRepository.loadWidgetAd(loadedAd, adUnitId, adShowTracker, widgetDto, delayJob)
            delayJob.P()
            // Returning here stops the fallback from loading a second ad.
            return
        }
    }
    AdConfigRepository.loadWithoutPriority(preload, adShowTracker, adUnitId, cacheEnabled, widgetDto)
}
