/*
 * Wraps an optional init callback so that each init result first clears the shared manager's
 * initializing flag. The result then reaches the wrapped callback, then the manager's own
 * initListener, and is finally logged under the initBilling tag. Both outcomes clear the flag, so
 * after either one the manager no longer reports itself as initializing.
 */
package com.dortalor.sdk.ik_sdk.billing;

import com.dortalor.android.sdk.data.dto.pub.IKBillingError;
import com.app.callbacks2.BillingInitCallback;

public final class InitListenerWrapper implements BillingInitCallback {
    public final BillingInitCallback listener;

    public InitListenerWrapper(BillingInitCallback listener) {
        this.listener = listener;
    }

    @Override
    public final void onInitError(IKBillingError error) {
        BillingManager manager = BillingHolder.instance;
        // The flag is cleared before any callback runs, so a callback that checks the manager
        // already sees initialization as finished.
        manager.initializing = false;
        BillingInitCallback listener = this.listener;
        if (listener != null) {
            listener.onInitError(error);
        }

        BillingInitCallback billingInitListener = manager.initListener;
        if (billingInitListener != null) {
            billingInitListener.onInitError(error);
        }
        BillingManager.log("initBilling", () -> initErrorMessage(error));

        return;
    }

    @Override
    public final void onInitialized() {
        BillingManager manager = BillingHolder.instance;
        manager.initializing = false;
        BillingInitCallback listener = this.listener;
        if (listener != null) {
            listener.onInitialized();
        }
        BillingInitCallback billingInitListener = manager.initListener;
        if (billingInitListener != null) {
            billingInitListener.onInitialized();
        }
        BillingManager.log("initBilling", () -> initializedLogMessage());
        return;
    }

    public static final String initErrorMessage(IKBillingError e) {
        return "onInitError " + e;
    }

    public static final String initializedLogMessage() {
        return "onInitialized";
    }
}
