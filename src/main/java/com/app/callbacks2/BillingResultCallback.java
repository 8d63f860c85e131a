/*
 * Callback giving a bare success or failure for a billing operation, with no details.
 */
package com.app.callbacks2;

public interface BillingResultCallback {
    void onBillingFail();

    void onBillingSuccess();
}
