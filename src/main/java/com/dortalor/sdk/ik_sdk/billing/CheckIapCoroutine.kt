/*
 * Logs a start event, then runs checkIap on the receiving BillingHolder with a callback that wraps
 * that holder.
 */
package com.dortalor.sdk.ik_sdk.billing

object CheckIapCoroutine {
    private val startLogMessage: String = "checkIAPSuspend start run"

    internal suspend fun BillingHolder.checkIapCoroutine() {
        BillingManager.logSdkEvent("whenProductPurchased") { startLogMessage }
        checkIap(BillingResultCallback(this), false)

    }
}
