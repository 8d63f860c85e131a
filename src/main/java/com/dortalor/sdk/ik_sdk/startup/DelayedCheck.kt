/*
 * Runs PurchaseSyncCheck on the IO dispatcher and returns the opposite of its result.
 */
package com.dortalor.sdk.ik_sdk.startup

import com.dortalor.sdk.ik_sdk.billing.PurchaseSyncCheck
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DelayedCheck() {

    suspend fun check(): Boolean = !withContext(Dispatchers.IO, PurchaseSyncCheck(null))
}
