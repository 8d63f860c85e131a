/*
 * Receives billing lifecycle and purchase events and routes them into the shared BillingManager
 * held by BillingHolder. Initialization, error and history-restore events each set the manager's
 * billingReady flag to true, so readiness is marked whether setup succeeded or failed. Error and
 * restore work is launched as a coroutine in the manager's scope. A purchase is synced on the IO
 * dispatcher and also passed to the manager at once. Each event writes a log line under the
 * initBilling tag, built lazily from one of the static message helpers.
 */
package com.dortalor.sdk.ik_sdk.billing;

import android.content.Context;

import com.dortalor.android.sdk.billing.dto.PurchaseInfo;
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBillingErrorCode;
import com.dortalor.sdk.ik_sdk.listener.BillingCallback;
import com.dortalor.sdk.ik_sdk.startup.DelegatingSuspendLambda;
import com.dortalor.sdk.ik_sdk.startup.ScopedBlockLambda;

import kotlin.ResultKt;

public final class BillingEventListener implements BillingCallback {
    public final Context context;

    public BillingEventListener(Context context) {
        this.context = context;
    }

    public static final String initializedMessage() {
        return "onBillingInitialized";
    }

    public static final String billingErrorMessage(IKSdkBillingErrorCode error) {
        return "onBillingError " + error;
    }

    public static final String productPurchasedMessage(String productId) {
        return "onProductPurchased, productId=" + productId;
    }

    public static final String historyRestoredMessage() {
        return "onPurchaseHistoryRestored";
    }

    @Override
    public final void onBillingInitialized() {
        BillingManager manager = BillingHolder.instance;
        // Readiness is set before the outside listener runs, so the flag holds even if that
        // listener throws.
        BillingHolder.setFlag(manager.billingReady, true);

        // A throwing outside listener is caught and dropped, so the initialization log line is
        // still written.
        try {
            BillingCallback listener = manager.billingListener;
            if (listener != null) {
                listener.onBillingInitialized();
            }
        } catch (Throwable e) {
            ResultKt.createFailure(e);
        }

        BillingManager.log("initBilling", () -> initializedMessage());

    }

    @Override
    public final void onBillingError(IKSdkBillingErrorCode error, Throwable throwable) {
        BillingManager manager = BillingHolder.instance;
        kotlinx.coroutines.CoroutineScope scope = manager.scope;
        BillingErrorTask task = new BillingErrorTask(error, throwable, null);
        // The error task is started without waiting for it, so billingReady is set and the log
        // written even if the task has not yet run.
        kotlinx.coroutines.BuildersKt.launch(scope, com.ralrono.cu.c0.d(), kotlinx.coroutines.CoroutineStart.DEFAULT, new DelegatingSuspendLambda(task, null));
        BillingHolder.setFlag(manager.billingReady, true);
        BillingManager.log("initBilling", () -> billingErrorMessage(error));

        return;
    }

    @Override
    public final void onBillingDataSave(boolean result) {
    }

    @Override
    public final void onProductPurchased(String productId, PurchaseInfo info) {
        BillingManager manager = BillingHolder.instance;
        BillingManager.log("initBilling", () -> productPurchasedMessage(productId));
        kotlinx.coroutines.CoroutineScope scope = manager.scope;
        // The purchase is processed on the IO dispatcher
        kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getIO();
        // The sync task gets the context, product id and purchase info. Launching it does not
        // block, so handlePurchased runs right after without waiting for the sync to finish.
        PurchaseSyncTask task = new PurchaseSyncTask(this.context, productId, info, null);
        kotlinx.coroutines.BuildersKt.launch(scope, com.ralrono.vu.n0.f(com.ralrono.cu.c0.d(), dispatcher), kotlinx.coroutines.CoroutineStart.DEFAULT, new ScopedBlockLambda(task, null));
        manager.handlePurchased(productId);

        return;
    }

    @Override
    public final void onPurchaseHistoryRestored() {
        BillingManager manager = BillingHolder.instance;
        kotlinx.coroutines.CoroutineScope scope = manager.scope;
        HistoryRestoreTask task = new HistoryRestoreTask(null);
        kotlinx.coroutines.BuildersKt.launch(scope, com.ralrono.cu.c0.d(), kotlinx.coroutines.CoroutineStart.DEFAULT, new DelegatingSuspendLambda(task, null));
        BillingHolder.setFlag(manager.billingReady, true);
        BillingManager.log("initBilling", () -> historyRestoredMessage());

        return;
    }

}
