/*
 * Returns false when PreconditionCheck yields false; otherwise returns the negation of
 * PurchaseSyncCheck, both run in turn on the IO dispatcher.
 */
package com.dortalor.sdk.ik_sdk.startup

import com.dortalor.sdk.ik_sdk.billing.PurchaseSyncCheck
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ReadinessCheck() {

    suspend fun check(): Boolean {
        if (!withContext(Dispatchers.IO, PreconditionCheck(null))) {
            return false
        }
        return !withContext(Dispatchers.IO, PurchaseSyncCheck(null))
    }
}
