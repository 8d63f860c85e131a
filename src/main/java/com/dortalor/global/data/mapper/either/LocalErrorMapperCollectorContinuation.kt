package com.dortalor.global.data.mapper.either

import kotlinx.coroutines.flow.FlowCollector

/** Collector of the `map` step: passes each transformed value on to [collector]. */
internal class CatchingLocalStorageExceptionCollector<T, R>(
    private val collector: FlowCollector<R>,
    private val transform: suspend (T) -> R,
) : FlowCollector<T> {
    /**
     * Gives one output per input, in order; an exception thrown by transform reaches the upstream
     * emit call.
     */
    override suspend fun emit(value: T) {
        collector.emit(transform(value))
    }
}
