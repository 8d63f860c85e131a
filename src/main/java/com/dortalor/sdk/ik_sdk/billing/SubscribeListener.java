/*
 * Forwards subscription results on the main thread to an optional com.ralrono.pf.f listener,
 * logging each event first under the tag "subscribe". Success posts d(productId) and then a task
 * that only returns Unit. An error posts h(productId, IKBillingError(code)).
 */
package com.dortalor.sdk.ik_sdk.billing;

import com.dortalor.android.sdk.billing.dto.PurchaseInfo;
import com.dortalor.android.sdk.data.dto.pub.IKBillingError;
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBillingErrorCode;
import com.dortalor.sdk.ik_sdk.listener.ProductRequest;

public final class SubscribeListener implements ProductRequest {
    public final com.ralrono.pf.f listener;

    public SubscribeListener(com.ralrono.pf.f listener) {
        this.listener = listener;
    }

    public static final kotlin.Unit notifyPurchased(com.ralrono.pf.f listener, PurchaseInfo info) {
        return kotlin.Unit.INSTANCE;
    }

    public static final kotlin.Unit notifySuccess(com.ralrono.pf.f listener, String productId) {
        if (listener != null) {
            listener.d(productId);
        }
        return kotlin.Unit.INSTANCE;
    }

    public static final kotlin.Unit notifyError(com.ralrono.pf.f listener, String productId, IKSdkBillingErrorCode code) {
        if (listener != null) {
            listener.h(productId, new IKBillingError(code));
        }
        return kotlin.Unit.INSTANCE;
    }

    public static final String getFailMessage(IKSdkBillingErrorCode code) {
        // The leading space is part of the text, and the product id is left out; for example, code
        // X gives " onBillingFail_ X".
        return " onBillingFail_ " + code;
    }

    public static final String getSuccessMessage(String productId) {
        // Built by com.ralrono.kk.a.m from the fixed prefix and the product id.
        return com.ralrono.kk.a.m(" onBillingSuccess_ productId=", productId);
    }

    @Override
    public final void onSubscribeSuccess(PurchaseInfo info, String productId) {
        BillingHolderCompanion companion = BillingHolder.Companion;
        // Logged before the main-thread posts, so the entry exists even if those tasks are
        // delayed.
        BillingHolderCompanion.log("subscribe", () -> getSuccessMessage(productId));
        com.ralrono.pf.f listener = this.listener;
        companion.callOnMainThread(() -> notifySuccess(listener, productId));
        // Posted after notifySuccess; info may be null.
        companion.callOnMainThread(() -> notifyPurchased(listener, info));
    }

    @Override
    public final void onSubscribeError(String productId, IKSdkBillingErrorCode error) {
        BillingHolderCompanion companion = BillingHolder.Companion;
        BillingHolderCompanion.log("subscribe", () -> getFailMessage(error));
        com.ralrono.pf.f listener = this.listener;
        // listener was copied to a local so each lambda captures it rather than this; a null
        // listener skips the h call.
        companion.callOnMainThread(() -> notifyError(listener, productId, error));
    }
}
