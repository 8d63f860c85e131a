/*
 * Records a load-request event for PagAdapter with AdEventTracker; PagAdapter runs it on the main
 * dispatcher after calling PAGAppOpenAd.loadAd.
 */
package com.dortalor.sdk.ik_sdk.pangle

import com.dortalor.sdk.ik_sdk.loader.AdEventTracker

internal class ReportLoadLambda(private val adapter: PagAdapter, private val startTime: Long, private val priority: Int, private val unitId: String, private val requestId: String) {
    fun invoke() {
        AdEventTracker.trackLoadRequest(adapter, startTime, priority, unitId, requestId)
    }
}
