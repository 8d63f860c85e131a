/*
 * Wraps another ad-show callback for a SampleBaseActivity. When an ad is dismissed or fails, it
 * clears the activity's isAdShowing flag and then forwards the event. The two variants differ only
 * in onAdsShowed: variant 0 forwards it and any other value drops it. Timeouts are ignored in
 * both.
 */
package com.ralrono.adcallbacks;

import com.dortalor.android.sdk.data.dto.pub.IKAdError;
import com.dortalor.pdf.reader.base.SampleBaseActivity;
import com.app.callbacks2.AdShowCallback;
import kotlin.jvm.internal.Intrinsics;

public final class AdShowStateCallback implements AdShowCallback {
    public final int variant;
    public final SampleBaseActivity activity;
    public final AdShowCallback callback;

    public AdShowStateCallback(SampleBaseActivity activity, AdShowCallback adShowCallback, int i) {
        this.variant = i;
        this.activity = activity;
        this.callback = adShowCallback;
    }

    @Override
    public final void onAdsDismiss() {
        switch (this.variant) {
            case 0:
                // The flag is cleared before forwarding, so the wrapped callback already sees no
                // ad showing.
                this.activity.isAdShowing = false;
                this.callback.onAdsDismiss();
                return;
            default:
                this.activity.isAdShowing = false;
                this.callback.onAdsDismiss();
                return;
        }
    }

    @Override
    public final void onAdsShowFail(IKAdError iKAdError) {
        switch (this.variant) {
            case 0:
                // A null error is rejected here, before the flag changes or anything is forwarded.
                Intrinsics.checkNotNullParameter(iKAdError, "error");
                this.activity.isAdShowing = false;
                this.callback.onAdsShowFail(iKAdError);
                return;
            default:
                Intrinsics.checkNotNullParameter(iKAdError, "error");
                this.activity.isAdShowing = false;
                this.callback.onAdsShowFail(iKAdError);
                return;
        }
    }

    @Override
    public final void onAdsShowTimeout() {
        switch (this.variant) {
            case 0:
                return;
            default:
                return;
        }
    }

    @Override
    public final void onAdsShowed() {
        switch (this.variant) {
            case 0:
                // Only variant 0 reports a successful show; in the default branch the wrapped
                // callback never hears of it.
                this.callback.onAdsShowed();
                return;
            default:
                return;
        }
    }
}
