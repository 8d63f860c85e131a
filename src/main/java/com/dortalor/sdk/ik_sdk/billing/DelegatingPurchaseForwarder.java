/*
 * Passes each purchase outcome back to the BillingClientWrapper along with the wrapped callback,
 * so the wrapper's deliverSuccess and deliverError decide how that callback is reached. Its logic
 * matches PurchaseForwarder, and SubsPurchaseCallback uses it for the success path.
 */
package com.dortalor.sdk.ik_sdk.billing;

import com.dortalor.android.sdk.billing.dto.PurchaseInfo;
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBillingErrorCode;

public final class DelegatingPurchaseForwarder implements PurchaseCallback {
    public final BillingClientWrapper manager;
    public final PurchaseCallback listener;
    public DelegatingPurchaseForwarder(BillingClientWrapper manager, PurchaseCallback listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public final void onPurchaseSuccess(PurchaseInfo info) {
        this.manager.deliverSuccess(info, this.listener);
        return;
    }

    @Override
    public final void onPurchaseError(IKSdkBillingErrorCode error) {
        this.manager.deliverError(error, this.listener);
        return;
    }
}
