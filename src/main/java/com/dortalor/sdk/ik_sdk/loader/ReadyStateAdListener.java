/*
 * Completes a CompletableDeferred with a result object instead of a Boolean. The result is
 * AdLoadSuccess for a load or a READY_CURRENT_AD error, and a FailureResult carrying the error
 * otherwise, so the waiter can see why loading failed.
 */
package com.dortalor.sdk.ik_sdk.loader;

import com.dortalor.android.sdk.data.dto.pub.IKAdError;
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode;
import com.app.callbacks2.AdLoadCallback;
import com.dortalor.sdk.ik_sdk.listener.AdLoadSuccess;
import com.dortalor.sdk.ik_sdk.listener.FailureResult;
import kotlinx.coroutines.CompletableDeferred;
import kotlin.jvm.internal.Intrinsics;

public final class ReadyStateAdListener implements AdLoadCallback {

    /**
     * Declared without a type argument. Whoever awaits it must expect either AdLoadSuccess or a
     * FailureResult.
     */
    public final CompletableDeferred callback;

    public ReadyStateAdListener(CompletableDeferred completable) {
        this.callback = completable;
    }

    @Override
    public void onAdLoaded() {
        ((CompletableDeferred) this.callback).complete(AdLoadSuccess.INSTANCE);
    }

    @Override
    public void onAdLoadFail(IKAdError error) {
        Intrinsics.checkNotNullParameter(error, "error");
        // Only the numeric code is compared, so any error object with the READY_CURRENT_AD code
        // counts as success.
        if (error.getCode() == IKSdkErrorCode.READY_CURRENT_AD.getCode()) {
            ((CompletableDeferred) this.callback).complete(AdLoadSuccess.INSTANCE);
        } else {
            ((CompletableDeferred) this.callback).complete(new FailureResult(error));
        }
    }
}
