/*
 * Reacts to a subscription purchase result by re-querying the wrapper's subscription purchases
 * with the subs cache, without passing on the result itself. Success and error differ only in
 * which forwarder receives the query result: a DelegatingPurchaseForwarder after success and a
 * PurchaseForwarder after an error. The outcome seen later therefore comes from the query, not
 * from this callback.
 */
package com.dortalor.sdk.ik_sdk.billing;

import com.dortalor.android.sdk.billing.dto.PurchaseInfo;
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBillingErrorCode;

public final class SubsPurchaseCallback implements PurchaseCallback {
    public final BillingClientWrapper manager;
    public final DelegatingPurchaseForwarder successListener;
    public final PurchaseForwarder errorListener;
    public SubsPurchaseCallback(BillingClientWrapper manager, DelegatingPurchaseForwarder successListener, PurchaseForwarder errorListener) {
        this.manager = manager;
        this.successListener = successListener;
        this.errorListener = errorListener;
    }

    @Override
    public final void onPurchaseSuccess(PurchaseInfo info) {
        this.manager.queryPurchases("subs", this.manager.getSubsCache(), this.successListener);
        return;
    }
    @Override
    public final void onPurchaseError(IKSdkBillingErrorCode error) {
        this.manager.queryPurchases("subs", this.manager.getSubsCache(), this.errorListener);
        return;
    }
}
