/*
 * Defers a billing forwarder call on the stored callback until invoke runs. Mode 0 uses the
 * deferred forward, and every other mode uses the plain forward. invoke returns whatever the
 * forwarder returns.
 */
package com.sybelix.lambdas;

import com.dortalor.sdk.ik_sdk.billing.BillingJobForwarder;
import com.app.callbacks2.MarkerCallback;

import kotlin.jvm.functions.Function0;

public final class DeferredSdkCall implements Function0 {
    // selects which forwarder call invoke() makes
    public final int mode;
    public final MarkerCallback callback;

    public DeferredSdkCall(MarkerCallback markerCallback, int i) {
        this.mode = i;
        this.callback = markerCallback;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        MarkerCallback markerCallback = this.callback;
        switch (this.mode) {
            case 0:
                return BillingJobForwarder.forwardDeferred(markerCallback);
            default:
                return BillingJobForwarder.forward(markerCallback);
        }
    }
}
