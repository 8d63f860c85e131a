/*
 * Records the load-end event and then starts the Pangle banner request, which reports its result
 * through the given load listener.
 */
package com.dortalor.sdk.ik_sdk.pangle

import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAd
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerRequest
import com.dortalor.sdk.ik_sdk.loader.AdEventTracker

class PagBannerLoadRoutine(
    private val loader: PagBannerAdapter,
    private val timestamp: Long,
    private val priority: Int,
    private val unitId: String,
    private val source: String,
    private val request: PAGBannerRequest,
    private val callback: PagBannerLoadListener
) {
    fun execute() {
        AdEventTracker.trackLoadEnd(loader, timestamp, priority, unitId, source)
        // Tracking runs before loadAd, so the event is recorded even if the request fails at once.
        PAGBannerAd.loadAd(unitId, request, callback)
    }
}
