/*
 * Forwards a purchase success or error to the wrapper's deliverSuccess or deliverError, handing
 * over the stored listener. SubsPurchaseCallback uses an instance of it as the target for the
 * purchase query that follows a failed subscription purchase.
 */
package com.dortalor.sdk.ik_sdk.billing;

import com.dortalor.android.sdk.billing.dto.PurchaseInfo;
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBillingErrorCode;

public final class PurchaseForwarder implements PurchaseCallback {
    public final BillingClientWrapper manager;
    public final PurchaseCallback listener;
    public PurchaseForwarder(BillingClientWrapper manager, PurchaseCallback listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public final void onPurchaseSuccess(PurchaseInfo info) {
        manager.deliverSuccess(info, listener);
        return;
    }

    @Override
    public final void onPurchaseError(IKSdkBillingErrorCode error) {
        manager.deliverError(error, listener);
        return;
    }


}
