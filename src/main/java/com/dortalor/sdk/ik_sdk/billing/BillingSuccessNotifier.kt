package com.dortalor.sdk.ik_sdk.billing

// Tells the billing callback that the billing data was saved
class BillingSuccessNotifier(
    private val manager: BillingHolder,
) {
    fun send() {
        // Every Throwable is swallowed; a null callback means only the tracking event is sent.
        try {
            manager.track("whenProductPurchased") { "onBillingSuccess send"; }
            val billingCallback = manager.callback
            if (billingCallback != null) {
                billingCallback.onBillingDataSave(true)
            }
        } catch (e: Throwable) {
        }
    }
}
