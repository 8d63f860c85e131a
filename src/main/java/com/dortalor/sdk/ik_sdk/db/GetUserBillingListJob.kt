/*
 * Returns all user billing rows, or an empty list on failure or a null dao.
 */
package com.dortalor.sdk.ik_sdk.db

internal class GetUserBillingListJob {

    suspend fun run(): List<Any?> {
        return runCatching {
            AdConfigService.dao()?.getAllUserBilling()
        }.getOrNull() ?: emptyList()
    }
}
