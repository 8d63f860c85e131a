package com.dortalor.sdk.ik_sdk.billing

// Tells the billing callback that the billing data was not saved
class BillingFailNotifier(
    private val manager: BillingHolder,
) {
    fun send() {
        // Every Throwable, including one from the callback, is swallowed so notifying never fails
        // the caller.
        try {
            manager.track("whenProductPurchased") { "onBillingFail send"; }
            val billingCallback = manager.callback
            if (billingCallback != null) {
                billingCallback.onBillingDataSave(false)
            }
        } catch (e: Throwable) {
        }
    }
}
