/*
 * Handles the two com.ralrono.pf.e outcomes by logging under the tag "whenProductPurchased" and
 * then launching a coroutine on the billing manager's scope. The coroutine uses the context from
 * com.ralrono.cu.c0.d() and runs OnBillingFailBlock or OnBillingSuccessBlock wrapped in
 * SafeCoroutineBlock. Both methods return as soon as the coroutine is launched.
 */
package com.dortalor.sdk.ik_sdk.billing;

import com.dortalor.sdk.ik_sdk.coroutine.SafeCoroutineBlock;

public final class BillingResultCallback implements com.ralrono.pf.e {
    public final BillingHolder billingManager;

    public BillingResultCallback(BillingHolder billingManager) {
        this.billingManager = billingManager;
    }

    public static final String getFailEventName() {
        return "onBillingFail";
    }

    public static final String getSuccessEventName() {
        return "onBillingSuccess";
    }

    @Override
    public final void onBillingFail() {
        // The event name is passed as a lambda, not as a built string.
        BillingHolderCompanion.log("whenProductPurchased", () -> getFailEventName());
        BillingHolder billingManager = this.billingManager;
        kotlinx.coroutines.CoroutineScope scope = billingManager.scope;
        OnBillingFailBlock block = new OnBillingFailBlock(billingManager, null);
        // The Job returned by launch is not kept, so the work cannot be cancelled from here; it is
        // cancelled only along with billingManager.scope.
        kotlinx.coroutines.BuildersKt.launch(scope, com.ralrono.cu.c0.d(), kotlinx.coroutines.CoroutineStart.DEFAULT, new SafeCoroutineBlock(block, null));
    }

    @Override
    public final void onBillingSuccess() {
        BillingHolderCompanion.log("whenProductPurchased", () -> getSuccessEventName());
        BillingHolder billingManager = this.billingManager;
        kotlinx.coroutines.CoroutineScope scope = billingManager.scope;
        OnBillingSuccessBlock block = new OnBillingSuccessBlock(billingManager, null);
        kotlinx.coroutines.BuildersKt.launch(scope, com.ralrono.cu.c0.d(), kotlinx.coroutines.CoroutineStart.DEFAULT, new SafeCoroutineBlock(block, null));
    }
}
