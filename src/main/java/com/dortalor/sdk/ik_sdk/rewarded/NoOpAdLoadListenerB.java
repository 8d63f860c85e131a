/*
 * Accepts both load callbacks and does nothing with either, serving where a load listener is
 * required but its result is not used.
 */
package com.dortalor.sdk.ik_sdk.rewarded;

import com.dortalor.android.sdk.data.dto.pub.IKAdError;
import com.app.callbacks2.AdLoadCallback;

public final class NoOpAdLoadListenerB implements AdLoadCallback {
    @Override // com.dortalor.sdk.ik_sdk.listener.AdLoadListener2
    public void onAdLoadFail(IKAdError error) {
    }

    @Override // com.dortalor.sdk.ik_sdk.listener.AdLoadListener2
    public void onAdLoaded() {
    }
}
