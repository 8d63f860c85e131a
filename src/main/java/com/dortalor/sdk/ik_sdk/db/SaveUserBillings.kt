/*
 * Replaces user billings by running DeleteUserBillingJob on the IO dispatcher and then inserting
 * the whole list, wrapping any thrown error in a failed Result.
 */
package com.dortalor.sdk.ik_sdk.db

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SaveUserBillings(private val sourceBillings: ArrayList<Any?>) {
    suspend fun invoke(): Result<Unit?> {
        try {
            withContext(Dispatchers.IO) {
                DeleteUserBillingJob().invoke(this)
            }
            // Runs only after the delete returns, and a missing DAO yields success with null.
            val inserted = AdConfigService.dao()?.insertAllUserBilling(sourceBillings)
            return Result.success(inserted)
        } catch (t: Throwable) {
            return Result.failure(t)
        }
    }
}
