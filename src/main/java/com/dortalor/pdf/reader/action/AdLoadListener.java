/*
 * Responds to both outcomes of an app-open ad load by calling AdLogger.INSTANCE.loadAppOpenAd with
 * null. The action code selects a switch branch, but every branch in both callbacks makes this
 * same call, so success and failure lead to the same request.
 */
package com.dortalor.pdf.reader.action;

import com.app.callbacks2.AdLoadCallback;
import com.app.ads2.AdLogger;
import com.dortalor.android.sdk.data.dto.pub.IKAdError;

public final class AdLoadListener implements AdLoadCallback {
    /**
     * Chooses the branch in each callback; no branch makes use of the value beyond that.
     */
    public final int action;

    public AdLoadListener(int action) {
        this.action = action;
    }

    @Override
    public final void onAdLoadFail(IKAdError error) {
        // The error is only null-checked; a null error throws NullPointerException before the load
        // call.
        switch (this.action) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(error, "error");
                AdLogger.INSTANCE.loadAppOpenAd(null);
                return;
            case 1:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(error, "error");
                AdLogger.INSTANCE.loadAppOpenAd(null);
                return;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(error, "error");
                AdLogger.INSTANCE.loadAppOpenAd(null);
                return;
        }
    }

    @Override
    public final void onAdLoaded() {
        switch (this.action) {
            case 0:
                AdLogger.INSTANCE.loadAppOpenAd(null);
                return;
            case 1:
                AdLogger.INSTANCE.loadAppOpenAd(null);
                return;
            default:
                AdLogger.INSTANCE.loadAppOpenAd(null);
                return;
        }
    }
}
