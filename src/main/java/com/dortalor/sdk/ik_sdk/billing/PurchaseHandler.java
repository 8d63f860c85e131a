/*
 * Turns one product purchase outcome into calls on a public PurchaseResultListener. Each result is
 * logged under the purchase tag, then delivered through the manager's post. On success two tasks
 * are posted in order: one calls onBillingSuccess with the product id, and one handles the
 * purchase info. On failure the SDK error code is wrapped in an IKBillingError before
 * onBillingFail is called. A null listener makes each posted task a no-op.
 */
package com.dortalor.sdk.ik_sdk.billing;

import com.dortalor.android.sdk.billing.dto.PurchaseInfo;
import com.dortalor.android.sdk.data.dto.pub.IKBillingError;
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBillingErrorCode;
import com.dortalor.sdk.ik_sdk.listener.ProductRequest;
import com.shaded.billing.PurchaseResultListener;

import kotlin.Unit;

public final class PurchaseHandler implements ProductRequest {
    public final PurchaseResultListener callback;
    public PurchaseHandler(PurchaseResultListener listener) {
        this.callback = listener;
    }
    @Override
    public final void onPurchaseSuccess(PurchaseInfo info, String productId) {
        BillingManager manager = BillingHolder.instance;
        BillingManager.log("purchase", () -> purchaseSuccessMessage(productId));
        // The two posts keep this order, so the onBillingSuccess task is queued ahead of the info
        // task.
        manager.post(() -> notifyProductPurchased(this.callback, productId));
        manager.post(() -> notifyPurchaseSuccess(this.callback, info));
        return;
    }
    @Override
    public final void onPurchaseError(String productId, IKSdkBillingErrorCode error) {
        BillingManager manager = BillingHolder.instance;
        BillingManager.log("purchase", () -> purchaseFailureMessage(error));
        // Copying the field to a local lets the lambda capture just the listener rather than this
        // handler.
        PurchaseResultListener callback = this.callback;
        manager.post(() -> notifyPurchaseFailed(callback, productId, error));
        return;
    }

    public static final String purchaseSuccessMessage(String productId) {
        return "handlePurchase onBillingSuccess_ productId=" + productId;
    }

    public static final Unit notifyProductPurchased(PurchaseResultListener callback, String productId) {
        if (callback != null) {
            callback.onBillingSuccess(productId);
        }

        return Unit.INSTANCE;
    }

    public static final Unit notifyPurchaseSuccess(PurchaseResultListener callback, PurchaseInfo info) {
        return Unit.INSTANCE;
    }

    public static final String purchaseFailureMessage(IKSdkBillingErrorCode error) {
        return "handlePurchase onBillingFail_ " + error;
    }

    public static final Unit notifyPurchaseFailed(PurchaseResultListener callback, String productId, IKSdkBillingErrorCode error) {
        if (callback != null) {
            callback.onBillingFail(productId, new IKBillingError(error));
        }

        return Unit.INSTANCE;
    }
}
