/*
 * Ends a repeatable purchase flow. On either outcome it calls
 * BillingHolder.Companion.finishPurchase with the stored activity, product id and listener, then
 * logs the result under the tag "purchaseMultipleTime".
 */
package com.dortalor.sdk.ik_sdk.billing;

import android.app.Activity;

import com.dortalor.android.sdk.billing.dto.PurchaseInfo;
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBillingErrorCode;

public final class MultiplePurchaseListener implements PurchaseCallback {
    public final Activity activity;
    public final String productId;
    public final com.ralrono.pf.f listener;

    public MultiplePurchaseListener(Activity activity, String productId, com.ralrono.pf.f listener) {
        this.activity = activity;
        this.productId = productId;
        this.listener = listener;
    }

    public static final String getSuccessMessage(String productId) {
        return com.ralrono.t2.a.l("productId=", productId, ", purchaseMultipleTime onPurchasesSuccess");
    }

    public static final String getErrorMessage(String productId, IKSdkBillingErrorCode code) {
        // For productId "gem" and code X this yields "productId=gem, purchaseMultipleTime
        // onPurchasesError X".
        return "productId=" + productId + ", purchaseMultipleTime onPurchasesError " + code;
    }

    @Override
    public final void onPurchasesSuccess(PurchaseInfo info) {
        // The PurchaseInfo is not passed on. Success and error make the same finishPurchase call
        // and differ only in the log text.
        BillingHolder.Companion.finishPurchase(activity, productId, listener);
        BillingHolderCompanion.log("purchaseMultipleTime", () -> getSuccessMessage(productId));
    }

    @Override
    public final void onPurchasesError(IKSdkBillingErrorCode error) {
        BillingHolder.Companion.finishPurchase(activity, productId, listener);
        BillingHolderCompanion.log("purchaseMultipleTime", () -> getErrorMessage(productId, error));
    }
}
