package com.dortalor.sdk.ik_sdk.loader;

import com.dortalor.android.sdk.data.dto.pub.IKAdError;
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode;
import com.app.callbacks2.AdLoadCallback;
import com.dortalor.sdk.ik_sdk.listener.AdLoadSuccess;
import com.dortalor.sdk.ik_sdk.listener.FailureResult;
import com.shaded.coroutines.AdRequest2;
import com.shaded.coroutines.LoadCompletable;
import com.shaded.internal.Intrinsics;

/**
 * Completes the awaited request with AdLoadSuccess, or with a FailureResult holding the error.
 */
public final class ReadyStateAdListener implements AdLoadCallback {

    public final AdRequest2 callback;

    /**
     * The argument must be a LoadCompletable, because both callbacks cast to it.
     */
    public ReadyStateAdListener(AdRequest2 completable) {
        this.callback = completable;
    }

    @Override
    public void onAdLoaded() {
        ((LoadCompletable) this.callback).complete(AdLoadSuccess.INSTANCE);
    }

    @Override
    public void onAdLoadFail(IKAdError error) {
        Intrinsics.checkNotNullParameter(error, "error");
        // READY_CURRENT_AD is reported as success, not failure.
        if (error.getCode() == IKSdkErrorCode.READY_CURRENT_AD.getCode()) {
            ((LoadCompletable) this.callback).complete(AdLoadSuccess.INSTANCE);
        } else {
            ((LoadCompletable) this.callback).complete(new FailureResult(error));
        }
    }
}
