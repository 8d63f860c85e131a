/*
 * Wraps one of three two-flag calls as a Function0, so the call runs only when invoke is called;
 * kind picks the target and both flags captured at construction are passed on unchanged.
 */
package com.ralrono.adsetup;

import com.dortalor.sdk.ik_sdk.ads.y;
import com.dortalor.sdk.ik_sdk.splash.j;
import com.dortalor.sdk.ik_sdk.splash.z;

import kotlin.jvm.functions.Function0;

/* Deferred ad SDK calls taking two flags, selected by kind. */
public final class ConsentFlagAction implements Function0 {
    /**
     * Kind 0 selects j and kind 1 selects z; every other value, including negative ones, falls to
     * y.
     */
    public final int kind;
    public final boolean enabledFlag;
    public final boolean flagValue;
    public ConsentFlagAction(final int kind, final boolean enabledFlag, final boolean flagValue) {
        super();
        this.kind = kind;
        this.enabledFlag = enabledFlag;
        this.flagValue = flagValue;
    }
    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return j.a(enabledFlag, flagValue);
            case 1: return z.a(enabledFlag, flagValue);
            default: return y.a(enabledFlag, flagValue);
        }
    }
}
