/*
 * A load callback that ignores both outcomes apart from the error's null check, for callers that
 * must pass a listener but want no result.
 */
package com.dortalor.sdk.ik_sdk.ads5;

import com.dortalor.android.sdk.data.dto.pub.IKAdError;
import com.app.callbacks2.AdLoadCallback;
import kotlin.jvm.internal.Intrinsics;

public final class EmptyAdLoadListener implements AdLoadCallback {
    @Override // com.dortalor.sdk.ik_sdk.listener.AdLoadListener2
    public void onAdLoadFail(IKAdError error) {
        Intrinsics.checkNotNullParameter(error, "error");
    }

    @Override // com.dortalor.sdk.ik_sdk.listener.AdLoadListener2
    public void onAdLoaded() {
    }
}
