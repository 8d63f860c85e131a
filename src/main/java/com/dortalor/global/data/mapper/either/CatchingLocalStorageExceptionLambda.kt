package com.dortalor.global.data.mapper.either

import com.app.errors.LocalErrorMapper
import com.app.result.Resource
import com.app.result.ResourceError
import com.app.result.ResourceSuccess
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map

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

/**
 * Each value arrives as ResourceSuccess; a failure upstream arrives as one ResourceError mapped by
 * [mapper], which ends the flow.
 */
fun <T> Flow<T>.catchingLocalStorageException(mapper: LocalErrorMapper): Flow<Resource<T>> =
    map<T, Resource<T>> { ResourceSuccess(it) }
        .catch {
            @Suppress("UNCHECKED_CAST")
            CatchingLocalStorageExceptionLambda(mapper)(this as FlowCollector<Any?>, it)
        }
