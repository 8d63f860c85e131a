/*
 * Bridges an ad load callback to a coroutine deferred, so a suspended caller can await the outcome
 * as a Boolean: the deferred completes with true when the ad loads and false when loading fails.
 */
package com.dortalor.sdk.ik_sdk.ads3;

import com.dortalor.android.sdk.data.dto.pub.IKAdError;
import com.app.callbacks2.AdLoadCallback;
import kotlinx.coroutines.CompletableDeferred;
import kotlin.jvm.internal.Intrinsics;

public final class AdLoadCallbackAdapter implements AdLoadCallback {
    public final CompletableDeferred callback;

    public AdLoadCallbackAdapter(CompletableDeferred callback) {
        this.callback = callback;
    }

    @Override // com.dortalor.sdk.ik_sdk.listener.AdLoadListener2
    public final void onAdLoadFail(IKAdError error) {
        Intrinsics.checkNotNullParameter(error, "error");
        // The error details are dropped, so code awaiting the deferred only learns that loading
        // failed.
        this.callback.complete(Boolean.FALSE);
    }

    @Override // com.dortalor.sdk.ik_sdk.listener.AdLoadListener2
    public final void onAdLoaded() {
        this.callback.complete(Boolean.TRUE);
    }
}
