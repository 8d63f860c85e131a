package com.dortalor.sdk.ik_sdk.ads6;

import com.dortalor.android.sdk.data.dto.pub.IKAdError;
import com.dortalor.sdk.ik_sdk.listener.AdLoadListener2;

/**
 * Ignores both outcomes. Use it where a listener is required but results are unused.
 */
public final class EmptyLoadListenerA implements AdLoadListener2 {
    @Override
    public final void onAdLoadFail(IKAdError error) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(error, "error");
    }

    @Override
    public final void onAdLoaded() {
    }
}
