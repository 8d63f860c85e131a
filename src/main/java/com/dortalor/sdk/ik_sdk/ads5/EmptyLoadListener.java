/*
 * An AdLoadCallback that accepts both load outcomes and ignores them, so passing it discards every
 * load result.
 */
package com.dortalor.sdk.ik_sdk.ads5;

import com.dortalor.android.sdk.data.dto.pub.IKAdError;
import com.app.callbacks2.AdLoadCallback;

public final class EmptyLoadListener implements AdLoadCallback {
    @Override
    public final void onAdLoadFail(IKAdError error) {
    }

    @Override
    public final void onAdLoaded() {
    }
}
