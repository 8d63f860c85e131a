package com.dortalor.global.data.mapper.either

import com.app.errors.LocalErrorMapper
import com.app.resource.ResourceError
import kotlinx.coroutines.flow.FlowCollector

/** Emits the error mapped from [throwable] instead of rethrowing it. */
internal class CatchingLocalStorageExceptionLambda(
    private val mapper: LocalErrorMapper,
) {
    /**
     * The throwable becomes an emitted ResourceError value, so the collector receives an item
     * instead of the flow failing.
     */
    suspend operator fun invoke(collector: FlowCollector<Any?>, throwable: Throwable) {
        collector.emit(ResourceError(mapper.invoke(throwable)))
    }
}
