/*
 * Implements Function0 once for several wrapper roles, chosen by kind, with invoke switching on
 * it. Kinds 0, 2 and 5 run the callback and return Unit. Kinds 1, 3 and 4 hand the callback, along
 * with a tag string, to helpers and return whatever those return. Any other kind runs the callback
 * only when it is non-null.
 */
package com.app.tutorial;

import com.dortalor.sdk.ik_sdk.startup.FuncLogger;
import com.dortalor.sdk.ik_sdk.rewarded.RewardedInterController;
import com.dortalor.sdk.ik_sdk.rewarded.AdsManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class CallbackAction implements Function0 {
    // Selects which of the shared callback wrappers this instance acts as
    public final int kind;
    public final Function0 callBack;

    public CallbackAction(int kind, Function0 callBack) {
        this.kind = kind;
        this.callBack = callBack;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Function0 callBack = this.callBack;
                // The null check fails fast with a message that names the captured parameter
                // instead of failing at the call.
                Intrinsics.checkNotNullParameter(callBack, "$callBack");
                callBack.invoke();
                return Unit.INSTANCE;
            case 1:
                return FuncLogger.formatLazyTag("AdjustConfig", this.callBack);
            case 2:
                Function0 onDismiss = this.callBack;
                Intrinsics.checkNotNullParameter(onDismiss, "$onDismissSetAppDefault");
                onDismiss.invoke();
                return Unit.INSTANCE;
            case 3:
                return RewardedInterController.describeWithValue("showAds", this.callBack);
            case 4:
                return AdsManager.runWithValue("showAds", this.callBack);
            case 5:
                // Kind 5 has no check, so a null callback throws NullPointerException here.
                this.callBack.invoke();
                return Unit.INSTANCE;
            default:
                // The default branch is the only one that accepts a null callback without
                // throwing.
                Function0 optionalCallBack = this.callBack;
                if (optionalCallBack != null) {
                    optionalCallBack.invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
