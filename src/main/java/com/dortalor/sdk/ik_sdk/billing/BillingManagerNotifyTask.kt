/*
 * Deferred call that passes the stored listener and flag to the holder's notify.
 */
package com.dortalor.sdk.ik_sdk.billing

import com.app.callbacks2.BillingResultCallback

class BillingManagerNotifyTask(
    private val manager: BillingHolder,
    private val listener: BillingResultCallback?,
    private val flag: Boolean,
) {
    suspend fun run() {
        manager.notify(listener, flag)
    }
}
