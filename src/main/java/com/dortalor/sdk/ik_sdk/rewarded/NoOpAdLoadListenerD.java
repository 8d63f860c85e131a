/*
 * Discards load success and failure alike; both methods are empty, so it fits wherever an
 * AdLoadCallback must be supplied.
 */
package com.dortalor.sdk.ik_sdk.rewarded;

import com.dortalor.android.sdk.data.dto.pub.IKAdError;
import com.app.callbacks2.AdLoadCallback;

public final class NoOpAdLoadListenerD implements AdLoadCallback {
    @Override // com.dortalor.sdk.ik_sdk.listener.AdLoadListener2
    public void onAdLoadFail(IKAdError error) {
    }

    @Override // com.dortalor.sdk.ik_sdk.listener.AdLoadListener2
    public void onAdLoaded() {
    }
}
