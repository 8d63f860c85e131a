/*
 * Empty AdLoadCallback whose success and failure handlers have no effect, so a load reported to it
 * goes no further here.
 */
package com.dortalor.sdk.ik_sdk.rewarded;

import com.dortalor.android.sdk.data.dto.pub.IKAdError;
import com.app.callbacks2.AdLoadCallback;

public final class NoOpAdLoadListenerC implements AdLoadCallback {
    @Override // com.dortalor.sdk.ik_sdk.listener.AdLoadListener2
    public void onAdLoadFail(IKAdError error) {
    }

    @Override // com.dortalor.sdk.ik_sdk.listener.AdLoadListener2
    public void onAdLoaded() {
    }
}
