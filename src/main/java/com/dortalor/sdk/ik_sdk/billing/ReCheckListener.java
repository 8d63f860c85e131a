/*
 * Routes the result of a purchase re-check to BillingHolder's companion. Each outcome is logged
 * under "reCheckIAP" and then passed to onReCheckSuccess or onReCheckError, together with the
 * stored listener and flag.
 */
package com.dortalor.sdk.ik_sdk.billing;

import com.dortalor.android.sdk.billing.dto.PurchaseInfo;
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBillingErrorCode;

public final class ReCheckListener implements PurchaseCallback {
    public final com.ralrono.pf.e listener;
    /**
     * Passed unchanged to both companion handlers.
     */
    public final boolean flag;

    public ReCheckListener(com.ralrono.pf.e listener, boolean flag) {
        this.listener = listener;
        this.flag = flag;
    }

    public static final String getSuccessName() {
        return "onPurchasesSuccess";
    }

    public static final String getErrorMessage(IKSdkBillingErrorCode code) {
        return "onPurchasesError " + code;
    }

    @Override
    public final void onPurchasesSuccess(PurchaseInfo info) {
        BillingHolderCompanion companion = BillingHolder.Companion;
        BillingHolderCompanion.log("reCheckIAP", () -> getSuccessName());
        // The log call comes first, so the log line is written even if the handler throws.
        companion.onReCheckSuccess(info, listener, flag);
    }

    @Override
    public final void onPurchasesError(IKSdkBillingErrorCode error) {
        BillingHolderCompanion companion = BillingHolder.Companion;
        BillingHolderCompanion.log("reCheckIAP", () -> getErrorMessage(error));
        companion.onReCheckError(listener, flag);
    }
}
