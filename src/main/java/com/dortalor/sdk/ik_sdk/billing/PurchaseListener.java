/*
 * Closes a single purchase flow. Both outcomes call BillingHolder.Companion.finishPurchase with
 * the stored activity, product id and listener, then log under the tag "purchase", with the
 * buyMultipleTime flag included in the text.
 */
package com.dortalor.sdk.ik_sdk.billing;

import android.app.Activity;

import com.dortalor.android.sdk.billing.dto.PurchaseInfo;
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBillingErrorCode;

public final class PurchaseListener implements PurchaseCallback {
    public final Activity activity;
    public final String productId;
    public final com.ralrono.pf.f listener;
    /**
     * In the code here it is read only when building log messages.
     */
    public final boolean buyMultipleTime;

    public PurchaseListener(Activity activity, String productId, com.ralrono.pf.f listener, boolean buyMultipleTime) {
        this.activity = activity;
        this.productId = productId;
        this.listener = listener;
        this.buyMultipleTime = buyMultipleTime;
    }

    public static final String getSuccessMessage(String productId, boolean buyMultipleTime) {
        // For example, productId "p1" with true gives "productId=p1, BuyMultipleTime=true
        // onPurchasesSuccess".
        return "productId=" + productId + ", BuyMultipleTime=" + buyMultipleTime + " onPurchasesSuccess";
    }

    public static final String getErrorMessage(String productId, boolean buyMultipleTime, IKSdkBillingErrorCode code) {
        return "productId=" + productId + ", BuyMultipleTime=" + buyMultipleTime + " onPurchasesError " + code;
    }

    @Override
    public final void onPurchasesSuccess(PurchaseInfo info) {
        BillingHolder.Companion.finishPurchase(activity, productId, listener);
        BillingHolderCompanion.log("purchase", () -> getSuccessMessage(productId, buyMultipleTime));
    }

    @Override
    public final void onPurchasesError(IKSdkBillingErrorCode error) {
        // finishPurchase runs before the log and is the same call as on success; the error code
        // appears only in the message.
        BillingHolder.Companion.finishPurchase(activity, productId, listener);
        BillingHolderCompanion.log("purchase", () -> getErrorMessage(productId, buyMultipleTime, error));
    }
}
