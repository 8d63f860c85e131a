/*
 * Hands a product-details result to a public callback through the manager's post, using the same
 * logic as ProductDetailsResultHandler line for line; only a constructor parameter name differs.
 * Error and loaded results are passed unchanged into the posted lambda, so the callback runs
 * wherever post schedules work.
 */
package com.dortalor.sdk.ik_sdk.billing;

import com.dortalor.android.sdk.billing.dto.SdkProductDetails;
import com.dortalor.android.sdk.data.dto.pub.IKBillingError;
import com.shaded.billing.ProductDetailsCallback;

import java.util.List;

import kotlin.Unit;

public final class ProductDetailsResultHandlerAlt implements ProductDetailsListener {
    public final BillingManager manager;
    public final ProductDetailsCallback callback;
    public ProductDetailsResultHandlerAlt(BillingManager manager, ProductDetailsCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public final void onDetailsError(IKBillingError error) {
        BillingManager manager = this.manager;
        ProductDetailsCallback callback = this.callback;
        manager.post(() -> notifyError(callback, error));
        return;
    }
    @Override
    public final void onDetailsLoaded(List productDetails) {
        BillingManager manager = this.manager;
        ProductDetailsCallback callback = this.callback;
        manager.post(() -> notifyLoaded(callback, productDetails));
        return;
    }

    public static final Unit notifyError(ProductDetailsCallback callback, IKBillingError error) {
        if (callback != null) {
            callback.onError(error);
        }
        return Unit.INSTANCE;
    }

    // Only the first loaded product is reported
    public static final Unit notifyLoaded(ProductDetailsCallback callback, List productDetails) {
        if (callback != null) {
            // With a null callback nothing is sent. With a null list, onSuccess still runs and
            // receives null; otherwise it gets the cast result of D0 on the list.
            callback.onSuccess(productDetails != null ? (SdkProductDetails) com.ralrono.vq.o.D0(productDetails) : null);
        }
        return Unit.INSTANCE;
    }
}
