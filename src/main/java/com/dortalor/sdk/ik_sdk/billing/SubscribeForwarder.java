/*
 * Forwards subscription results to an optional com.ralrono.pf.f target on the main thread. Success
 * posts two tasks in order: one calls d(productId), the other returns Unit without using the
 * target. An error wraps its code in an IKBillingError and calls h with the product id.
 */
package com.dortalor.sdk.ik_sdk.billing;

import com.dortalor.android.sdk.billing.dto.PurchaseInfo;
import com.dortalor.android.sdk.data.dto.pub.IKBillingError;
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBillingErrorCode;
import com.dortalor.sdk.ik_sdk.listener.ProductRequest;

public final class SubscribeForwarder implements ProductRequest {
    public final com.ralrono.pf.f target;

    public SubscribeForwarder(com.ralrono.pf.f target) {
        this.target = target;
    }

    public static final kotlin.Unit notifyPurchased(com.ralrono.pf.f target, PurchaseInfo info) {
        return kotlin.Unit.INSTANCE;
    }

    public static final kotlin.Unit notifySuccess(com.ralrono.pf.f target, String productId) {
        // A null target turns each notify helper into a no-op, so callers may pass none.
        if (target != null) {
            target.d(productId);
        }
        return kotlin.Unit.INSTANCE;
    }

    public static final kotlin.Unit notifyError(com.ralrono.pf.f target, String productId, IKSdkBillingErrorCode code) {
        if (target != null) {
            target.h(productId, new IKBillingError(code));
        }
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final void onSubscribeSuccess(PurchaseInfo info, String productId) {
        BillingHolderCompanion companion = BillingHolder.Companion;
        com.ralrono.pf.f target = this.target;
        // Posted before notifyPurchased; both tasks go through callOnMainThread.
        companion.callOnMainThread(() -> notifySuccess(target, productId));
        companion.callOnMainThread(() -> notifyPurchased(target, info));
    }

    @Override
    public final void onSubscribeError(String productId, IKSdkBillingErrorCode error) {
        BillingHolderCompanion companion = BillingHolder.Companion;
        com.ralrono.pf.f target = this.target;
        companion.callOnMainThread(() -> notifyError(target, productId, error));
    }
}
