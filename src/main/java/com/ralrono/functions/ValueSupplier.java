/*
 * Defers turning an integer size into a label until invoke is called; kind 0 uses one banner-size
 * formatter and every other kind uses the other.
 */
package com.ralrono.functions;

import com.dortalor.sdk.ik_sdk.ads7.AdaptiveBannerSizeTask;
import com.dortalor.sdk.ik_sdk.pangle.AdaptiveBannerSize;

import kotlin.jvm.functions.Function0;

public final class ValueSupplier implements Function0 {
    public final int kind;
    public final int value;

    public ValueSupplier(int value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @java.lang.Override
    public final java.lang.Object invoke() {
        // Kinds are not range-checked, so 1, 5 or -1 all take the default branch.
        switch (kind) {
            case 0:
                return AdaptiveBannerSize.formatSizeLabel(value);
            default:
                return AdaptiveBannerSizeTask.adaptiveSizeTag(value);
        }
    }
}
