package com.dortalor.sdk.ik_sdk.loader;

import com.dortalor.android.sdk.data.dto.pub.IKAdError;
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode;
import com.app.callbacks2.AdLoadCallback;

/**
 * Completes the load state with {@code true} when an ad is loaded or the
 * current ad is already ready, and with {@code false} on any other failure.
 */
public final class AdLoadStateListener implements AdLoadCallback {

    /**
     * Every callback casts this to com.ralrono.cu.r, so the object passed in must be of that type at
     * run time or the call throws ClassCastException.
     */
    public final com.ralrono.cu.q stateSetter;

    public AdLoadStateListener(com.ralrono.cu.q stateSetter) {
        this.stateSetter = stateSetter;
    }

    @Override
    public void onAdLoaded() {
        ((com.ralrono.cu.r) stateSetter).Q(Boolean.TRUE);
    }

    @Override
    public void onAdLoadFail(IKAdError error) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(error, "error");
        // Codes are compared as plain ints, so any error carrying READY_CURRENT_AD's code counts
        // as success, whatever else the error holds.
        if (error.getCode() == IKSdkErrorCode.READY_CURRENT_AD.getCode()) {
            ((com.ralrono.cu.r) stateSetter).Q(Boolean.TRUE);
        } else {
            ((com.ralrono.cu.r) stateSetter).Q(Boolean.FALSE);
        }
    }
}
