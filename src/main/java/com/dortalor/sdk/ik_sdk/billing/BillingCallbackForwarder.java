/*
 * Relays each BillingCallback event to the callback field on the main thread. Every override hands
 * a lambda to BillingHolder.Companion.callOnMainThread, and that lambda calls one static notify
 * helper, which invokes a single method on the com.ralrono.pf.c instance and returns kotlin.Unit.
 * The lambdas read the public, non-final callback field when they run, not when the event arrives,
 * so they use whatever value the field holds at that moment.
 */
package com.dortalor.sdk.ik_sdk.billing;

import com.dortalor.android.sdk.billing.dto.PurchaseData;
import com.dortalor.android.sdk.billing.dto.PurchaseInfo;
import com.dortalor.android.sdk.data.dto.pub.IKBillingError;
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBillingErrorCode;
import com.dortalor.sdk.ik_sdk.listener.BillingCallback;

public final class BillingCallbackForwarder implements BillingCallback {
    /**
     * Public and mutable. Each posted notify call dereferences it, so by the time a lambda runs it
     * must be non-null or the call throws NullPointerException.
     */
    public com.ralrono.pf.c callback;

    // The given callback is not stored
    public BillingCallbackForwarder(com.ralrono.pf.c callback) {}

    public static final kotlin.Unit notifyInitialized(com.ralrono.pf.c callback) {
        callback.onBillingInitialized();
        return kotlin.Unit.INSTANCE;
    }

    public static final kotlin.Unit notifyFailure(com.ralrono.pf.c callback, IKSdkBillingErrorCode code) {
        new IKBillingError(code);
        callback.b();
        return kotlin.Unit.INSTANCE;
    }

    /**
     * A null PurchaseInfo or null purchase data skips the order id read, but c() is still called
     * on the callback in every case.
     */
    public static final kotlin.Unit notifyPurchased(com.ralrono.pf.c callback, String productId, PurchaseInfo info) {
        if (info != null) {
            PurchaseData purchaseData = info.getPurchaseData();
            if (purchaseData != null) {
                purchaseData.getOrderId();
            }
        }
        callback.c();
        return kotlin.Unit.INSTANCE;
    }

    /**
     * a() is called the same way whether dataSaved is true or false.
     */
    public static final kotlin.Unit notifyDataSaved(com.ralrono.pf.c callback, boolean dataSaved) {
        callback.a();
        return kotlin.Unit.INSTANCE;
    }

    public static final kotlin.Unit notifyHistoryRestored(com.ralrono.pf.c callback) {
        callback.onPurchaseHistoryRestored();
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final void onFailure(IKSdkBillingErrorCode error, Throwable e) {
        // The Throwable is not forwarded; only the error code reaches notifyFailure.
        BillingHolder.Companion.callOnMainThread(() -> notifyFailure(callback, error));
    }

    @Override
    public final void onPurchased(String productId, PurchaseInfo info) {
        BillingHolder.Companion.callOnMainThread(() -> notifyPurchased(callback, productId, info));
    }

    @Override
    public final void onBillingDataSave(boolean dataSaved) {
        BillingHolder.Companion.callOnMainThread(() -> notifyDataSaved(callback, dataSaved));
    }

    @Override
    public final void onBillingInitialized() {
        BillingHolder.Companion.callOnMainThread(() -> notifyInitialized(callback));
    }

    @Override
    public final void onPurchaseHistoryRestored() {
        BillingHolder.Companion.callOnMainThread(() -> notifyHistoryRestored(callback));
    }
}
