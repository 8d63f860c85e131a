package com.dortalor.sdk.ik_sdk.startup

import kotlinx.coroutines.CoroutineScope
import com.ralrono.cu.c0

/**
 * One job is created per block, in array order; an empty array creates none.
 */
internal class ParallelRunLambda(private final val blocks: Array<out suspend () -> Any?>) {
    public final suspend fun invoke(scope: CoroutineScope): Any? {
        // Start every block concurrently in the scope and wait for all of them
        val jobs = blocks.map { block ->
            c0.f(scope, null) {
                block()
            }
        }
        return c0.g(jobs)
    }
}
