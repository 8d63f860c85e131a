/*
 * Adapts product-detail results from com.ralrono.pf.b to an IKBillingValueListenerBase. Errors are
 * posted to the main thread and passed to the base listener if it is set. A success value is cast
 * to SdkProductDetails and its price value is read. The static notifySuccess formats prices
 * through BillingHolder.formatPrice.
 */
package com.dortalor.sdk.ik_sdk.billing;

import com.dortalor.android.sdk.billing.dto.SdkProductDetails;
import com.dortalor.android.sdk.billing.listener.IKBillingValueListenerBase;
import com.dortalor.android.sdk.data.dto.pub.IKBillingError;

public final class ProductDetailsListener1 implements com.ralrono.pf.b {
    public final IKBillingValueListenerBase base;
    public final int index;

    public ProductDetailsListener1(IKBillingValueListenerBase base, int index) {
        this.base = base;
        this.index = index;
    }

    public static final kotlin.Unit notifySuccess(IKBillingValueListenerBase base, SdkProductDetails details, double price, double otherPrice) {
        // Only a null listener gets past this point; every path ends in an exception
        if (base != null) {
            throw new ClassCastException();
        }
        // Missing details or missing price text lead to formatting price and reading the currency
        // when details exist; otherPrice is formatted on every path that gets past this block.
        if (details == null || details.getPriceText() == null) {
            BillingHolder.formatPrice(BillingHolder.Companion, price);
            if (details != null) {
                details.getCurrency();
            }
        }
        BillingHolder.formatPrice(BillingHolder.Companion, otherPrice);
        throw null;
    }

    public static final kotlin.Unit notifyError(IKBillingValueListenerBase base, IKBillingError e) {
        // With a null base the error is dropped without notice.
        if (base != null) {
            base.onError(e);
        }
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final void onError(IKBillingError error) {
        BillingHolderCompanion companion = BillingHolder.Companion;
        IKBillingValueListenerBase base = this.base;
        // base goes into a local first so the lambda holds the listener rather than this.
        companion.callOnMainThread(() -> notifyError(base, error));
    }

    public final void onSuccess(SdkProductDetails details) {
        if (details != null) {
            details.getPriceValue();
        }
    }

    @Override
    public final void onSuccess(Object value) {
        // null passes the cast; an object of another type throws ClassCastException.
        onSuccess((SdkProductDetails) value);
    }
}
