/*
 * Receives load outcomes and discards them: onAdLoadFail throws only when error is null, and
 * onAdLoaded does nothing at all.
 */
package com.dortalor.sdk.ik_sdk.ads6;

import com.dortalor.android.sdk.data.dto.pub.IKAdError;
import com.app.callbacks2.AdLoadCallback;

public final class EmptyLoadListenerB implements AdLoadCallback {
    @Override
    public final void onAdLoadFail(IKAdError error) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(error, "error");
    }

    @Override
    public final void onAdLoaded() {
    }
}
