/*
 * Emits elapsed milliseconds every 400 ms while the state flow is true; with maxTime 1000 it emits
 * 0, 400 and 800, then stops.
 */
package com.dortalor.sdk.ik_sdk.startup

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

class TickEmitter(
    private val stateFlow: MutableStateFlow<Boolean>,
    private val maxTime: Long,
) {

    suspend fun emitTicks(collector: FlowCollector<Long>) {
        var tickTime = 0L

        while (stateFlow.value && tickTime <= maxTime) {
            collector.emit(tickTime)
            delay(400L)
            tickTime += 400L
        }
    }
}
