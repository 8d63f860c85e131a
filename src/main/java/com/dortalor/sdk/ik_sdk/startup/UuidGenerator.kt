/*
 * Startup task that generates a random version 4 UUID string, with any failure swallowed by
 * runCatching.
 */
package com.dortalor.sdk.ik_sdk.startup

import java.util.UUID
import kotlinx.coroutines.CoroutineScope

class UuidGenerator : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        runCatching { UUID.randomUUID().toString() }
    }
}
