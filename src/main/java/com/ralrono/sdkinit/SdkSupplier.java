/*
 * Supplies one SDK object on demand as a Kotlin Function0, with the kind fixed at construction
 * choosing which call runs.
 */
package com.ralrono.sdkinit;

import com.dortalor.sdk.ik_sdk.ads.ConsentFlow;
import com.dortalor.sdk.ik_sdk.billing.PurchaseProcessor;

import kotlin.jvm.functions.Function0;

public final class SdkSupplier implements Function0 {

    // Selects which SDK object invoke() returns
    public final int kind;

    public SdkSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // Kind 0 returns ConsentFlow.requestFormLog(); every other value, such as 1 or -1, falls
        // to PurchaseProcessor.startAdjustMessage().
        switch (kind) {
            case 0 -> {
                return ConsentFlow.requestFormLog();
            }
            default -> {
                return PurchaseProcessor.startAdjustMessage();
            }
        }
    }
}
