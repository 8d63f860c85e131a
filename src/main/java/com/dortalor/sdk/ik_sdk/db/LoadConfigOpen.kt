/*
 * Reads the open config through the DAO, giving null if the DAO is absent or the read throws.
 */
package com.dortalor.sdk.ik_sdk.db

internal class LoadConfigOpen {
    suspend fun invoke(): Any? {
        return runCatching { AdConfigService.dao()?.getConfigOpen() }.getOrNull()
    }
}
