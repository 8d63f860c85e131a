/*
 * Callback following one purchase by product id through its start, its completion, or its failure
 * with an error.
 */
package com.app.callbacks2;

import com.dortalor.android.sdk.data.dto.pub.IKBillingError;

public interface PurchaseCallback {
    void onPurchaseCompleted(String productId);

    void onPurchaseFailed(String productId, IKBillingError error);

    void onPurchaseStarted(String productId);
}
