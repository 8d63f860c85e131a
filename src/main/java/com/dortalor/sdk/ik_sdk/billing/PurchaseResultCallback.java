/*
 * Handles the result of a purchase for one product id by sending it to three receivers in a fixed
 * order. These are the wrapper's event listener, the request listener passed in, and any request
 * still registered in the wrapper's pending map under the same product id. After the pending
 * request is notified, its entry is removed, so a later result for that id no longer finds it.
 * Failures while touching the pending map are caught and dropped.
 */
package com.dortalor.sdk.ik_sdk.billing;

import com.dortalor.android.sdk.billing.dto.PurchaseInfo;
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBillingErrorCode;
import com.dortalor.sdk.ik_sdk.listener.BillingCallback;
import com.dortalor.sdk.ik_sdk.listener.ProductRequest;

import kotlin.ResultKt;

public final class PurchaseResultCallback implements PurchaseCallback {
    public final BillingClientWrapper manager;
    public final String productId;
    public final PurchaseInfo purchaseInfo;
    public final ProductRequest listener;

    public PurchaseResultCallback(BillingClientWrapper manager, String productId, PurchaseInfo purchaseInfo, ProductRequest listener) {
        this.manager = manager;
        this.productId = productId;
        this.purchaseInfo = purchaseInfo;
        this.listener = listener;
    }

    @Override
    public final void onPurchaseSuccess(PurchaseInfo info) {
        BillingCallback eventListener = this.manager.getListener();
        if (eventListener != null) {
            // The event listener gets the purchaseInfo captured at construction, not the info that
            // arrives with this result.
            eventListener.onProductPurchased(this.productId, this.purchaseInfo);
        }
        ProductRequest listener = this.listener;
        if (listener != null) {
            listener.onPurchaseSuccess(info, this.productId);
        }
        BillingClientWrapper manager = this.manager;
        String productId = this.productId;

        try {
            ProductRequest callback = (ProductRequest)manager.getPendingRequests().get(productId);
            if (callback != null) {
                callback.onPurchaseSuccess(info, productId);
            }
            // Removal comes after the notify and runs even when no callback was found. If the
            // pending callback throws, the catch skips removal and the entry stays.
            ProductRequest removed = (ProductRequest)manager.getPendingRequests().remove(productId);
        } catch (Throwable e) {
            ResultKt.createFailure(e);
        }

        return;
    }

    @Override
    public final void onPurchaseError(IKSdkBillingErrorCode error) {
        BillingCallback eventListener = this.manager.getListener();
        if (eventListener != null) {
            eventListener.onProductPurchased(this.productId, this.purchaseInfo);
        }
        ProductRequest listener = this.listener;
        if (listener != null) {
            listener.onPurchaseError(this.productId, error);
        }
        BillingClientWrapper manager = this.manager;
        String productId = this.productId;

        try {
            ProductRequest callback = (ProductRequest)manager.getPendingRequests().get(productId);
            if (callback != null) {
                // The order matches the success path: the pending request is notified with the
                // error, then its entry is removed.
                callback.onPurchaseError(productId, error);
            }
            ProductRequest removed = (ProductRequest)manager.getPendingRequests().remove(productId);
        } catch (Throwable e) {
            ResultKt.createFailure(e);
        }

        return;
    }
}
