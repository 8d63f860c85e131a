/*
 * Runs a suspending block once and turns any thrown error into a null result.
 */
package com.dortalor.sdk.ik_sdk.db

import kotlinx.coroutines.CoroutineScope

internal class SafeInvoke(private val block: suspend () -> Any?) {
    suspend fun invoke(scope: CoroutineScope): Any? {
        return runCatching { block() }.getOrNull()
    }
}
