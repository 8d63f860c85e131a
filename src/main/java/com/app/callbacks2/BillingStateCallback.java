/*
 * Callback following billing connection state changes, errors, and the end of a purchase history
 * restore.
 */
package com.app.callbacks2;

public interface BillingStateCallback {
    void onBillingConnecting();

    void onBillingDisconnected();

    void onBillingError();

    void onBillingInitialized();

    void onPurchaseHistoryRestored();
}
