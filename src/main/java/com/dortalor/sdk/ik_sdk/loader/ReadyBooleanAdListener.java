package com.dortalor.sdk.ik_sdk.loader;

import com.dortalor.android.sdk.data.dto.pub.IKAdError;
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode;
import com.app.callbacks2.AdLoadCallback;
import com.shaded.coroutines.AdRequest2;
import com.shaded.coroutines.LoadCompletable;
import com.shaded.internal.Intrinsics;

/**
 * Maps outcomes like ReadyStateAdListener but completes with a Boolean instead of a result object.
 */
public final class ReadyBooleanAdListener implements AdLoadCallback {
    public final AdRequest2 callback;

    public ReadyBooleanAdListener(AdRequest2 completable) {
        this.callback = completable;
    }

    @Override
    public void onAdLoaded() {
        ((LoadCompletable) this.callback).complete(Boolean.TRUE);
    }

    @Override
    public void onAdLoadFail(IKAdError error) {
        Intrinsics.checkNotNullParameter(error, "error");
        // READY_CURRENT_AD is the only failure that yields true, and every other error code yields
        // false.
        if (error.getCode() == IKSdkErrorCode.READY_CURRENT_AD.getCode()) {
            ((LoadCompletable) this.callback).complete(Boolean.TRUE);
        } else {
            ((LoadCompletable) this.callback).complete(Boolean.FALSE);
        }
    }
}
