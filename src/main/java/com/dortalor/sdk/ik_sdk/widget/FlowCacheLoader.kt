/*
 * Waits for the first data or error event on a state flow kept in a shared map under the cache
 * key, creating and registering that flow when absent.
 */
package com.dortalor.sdk.ik_sdk.widget

import com.dortalor.pdf.reader.deferred.PreloadController
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first

internal class FlowCacheLoader(
    private val cacheKey: String
) {
    suspend fun load(): Any? {
        val flows = PreloadController.screenFlows
        val existing = flows[cacheKey]
        val primary = if (existing == null) {
            val created = MutableStateFlow<FlowEvent>(FlowCacheInit(cacheKey))
            // putIfAbsent returns a flow stored first by another caller, so both callers wait on
            // the same flow.
            val raced = flows.putIfAbsent(cacheKey, created)
            if (raced != null) raced else created
        } else {
            existing
        }
        return primary.first { AdEventFilter(it).matches() }
    }
}
