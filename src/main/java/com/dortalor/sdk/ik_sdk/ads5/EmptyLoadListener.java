package com.dortalor.sdk.ik_sdk.ads5;

import com.dortalor.android.sdk.data.dto.pub.IKAdError;
import com.dortalor.sdk.ik_sdk.listener.AdLoadListener2;

/**
 * Ignores both load outcomes. Use it where a listener is required but no reaction is wanted.
 */
public final class EmptyLoadListener implements AdLoadListener2 {
    @Override
    public final void onAdLoadFail(IKAdError error) {
    }

    @Override
    public final void onAdLoaded() {
    }
}
