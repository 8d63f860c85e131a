/*
 * Implements BillingCallback by posting each event through
 * BillingHolder.Companion.callOnMainThread to a static notify helper that receives the
 * com.ralrono.pf.j target. Each override copies the final target field into a local before it
 * builds the lambda, so the lambda captures that value rather than this. The helpers shown only
 * receive the target. Initialized, data-saved and history-restored events return Unit at once, a
 * failure builds an IKBillingError from its code, and a purchase reads the order id and purchase
 * token when they are present.
 */
package com.dortalor.sdk.ik_sdk.billing;

import com.dortalor.android.sdk.billing.dto.PurchaseData;
import com.dortalor.android.sdk.billing.dto.PurchaseInfo;
import com.dortalor.android.sdk.data.dto.pub.IKBillingError;
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBillingErrorCode;
import com.dortalor.sdk.ik_sdk.listener.BillingCallback;

public final class BillingJobForwarder implements BillingCallback {
    public final com.ralrono.pf.j target;

    public BillingJobForwarder(com.ralrono.pf.j target) {
        this.target = target;
    }

    public static final kotlin.Unit notifyInitialized(com.ralrono.pf.j target) {
        return kotlin.Unit.INSTANCE;
    }

    public static final kotlin.Unit notifyFailure(com.ralrono.pf.j target, IKSdkBillingErrorCode code) {
        new IKBillingError(code);
        return kotlin.Unit.INSTANCE;
    }

    /**
     * Each read is guarded on its own, so a null PurchaseInfo, or one without purchase data,
     * passes through without an exception.
     */
    public static final kotlin.Unit notifyPurchased(com.ralrono.pf.j target, String productId, PurchaseInfo info) {
        if (info != null) {
            PurchaseData purchaseData = info.getPurchaseData();
            if (purchaseData != null) {
                purchaseData.getOrderId();
            }
        }
        if (info != null) {
            PurchaseData purchaseData = info.getPurchaseData();
            if (purchaseData != null) {
                purchaseData.getPurchaseToken();
            }
        }
        return kotlin.Unit.INSTANCE;
    }

    public static final kotlin.Unit notifyDataSaved(com.ralrono.pf.j target, boolean dataSaved) {
        return kotlin.Unit.INSTANCE;
    }

    public static final kotlin.Unit notifyHistoryRestored(com.ralrono.pf.j target) {
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final void onFailure(IKSdkBillingErrorCode error, Throwable e) {
        BillingHolderCompanion companion = BillingHolder.Companion;
        com.ralrono.pf.j target = this.target;
        // The Throwable argument stays here; only the error code is handed to the helper.
        companion.callOnMainThread(() -> notifyFailure(target, error));
    }

    @Override
    public final void onPurchased(String productId, PurchaseInfo info) {
        BillingHolderCompanion companion = BillingHolder.Companion;
        com.ralrono.pf.j target = this.target;
        // info may be null here; notifyPurchased checks it before each read.
        companion.callOnMainThread(() -> notifyPurchased(target, productId, info));
    }

    @Override
    public final void onBillingDataSave(boolean dataSaved) {
        BillingHolderCompanion companion = BillingHolder.Companion;
        com.ralrono.pf.j target = this.target;
        companion.callOnMainThread(() -> notifyDataSaved(target, dataSaved));
    }

    @Override
    public final void onBillingInitialized() {
        BillingHolderCompanion companion = BillingHolder.Companion;
        com.ralrono.pf.j target = this.target;
        companion.callOnMainThread(() -> notifyInitialized(target));
    }

    @Override
    public final void onPurchaseHistoryRestored() {
        BillingHolderCompanion companion = BillingHolder.Companion;
        com.ralrono.pf.j target = this.target;
        companion.callOnMainThread(() -> notifyHistoryRestored(target));
    }
}
