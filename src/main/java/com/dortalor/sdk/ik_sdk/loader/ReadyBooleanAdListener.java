/*
 * Turns a load outcome into a Boolean for a CompletableDeferred. It completes with true when an ad
 * loaded or the error code is READY_CURRENT_AD, and with false for any other error.
 */
package com.dortalor.sdk.ik_sdk.loader;

import com.dortalor.android.sdk.data.dto.pub.IKAdError;
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode;
import com.app.callbacks2.AdLoadCallback;
import kotlinx.coroutines.CompletableDeferred;
import kotlin.jvm.internal.Intrinsics;

public final class ReadyBooleanAdListener implements AdLoadCallback {
    public final CompletableDeferred callback;

    public ReadyBooleanAdListener(CompletableDeferred completable) {
        this.callback = completable;
    }

    @Override
    public void onAdLoaded() {
        // CompletableDeferred.complete only takes effect the first time. A later call leaves the
        // first value in place and returns false.
        this.callback.complete(Boolean.TRUE);
    }

    @Override
    public void onAdLoadFail(IKAdError error) {
        Intrinsics.checkNotNullParameter(error, "error");
        if (error.getCode() == IKSdkErrorCode.READY_CURRENT_AD.getCode()) {
            this.callback.complete(Boolean.TRUE);
        } else {
            this.callback.complete(Boolean.FALSE);
        }
    }
}
