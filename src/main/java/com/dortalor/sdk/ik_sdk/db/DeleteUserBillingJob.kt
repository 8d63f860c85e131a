/*
 * Deletes all user billing rows; a null dao gives success with null.
 */
package com.dortalor.sdk.ik_sdk.db

internal class DeleteUserBillingJob {

    suspend fun run(): Result<Unit?> {
        return runCatching {
            AdConfigService.dao()?.deleteAllUserBilling()
        }
    }
}
