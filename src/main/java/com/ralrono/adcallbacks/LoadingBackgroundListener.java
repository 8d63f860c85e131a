/*
 * Links the activity's loading background layer to interstitial ad events. The layer is shown when
 * an ad is shown, and hidden when the ad is dismissed or fails to load. Each handler reads the
 * layer from the activity at call time and does nothing when it is null.
 */
package com.ralrono.adcallbacks;

import android.view.View;

import com.app.callbacks2.InterstitialCallback;
import com.dortalor.pdf.reader.base.SampleBaseActivity;

public final class LoadingBackgroundListener implements InterstitialCallback {
    public final SampleBaseActivity activity;

    public LoadingBackgroundListener(SampleBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdDismiss() {
        View baseLoadingAdBgLayer = this.activity.getBaseLoadingAdBgLayer();
        if (baseLoadingAdBgLayer != null) {
            // The layer is changed only when it is not already gone.
            if (baseLoadingAdBgLayer.getVisibility() != View.GONE) {
                baseLoadingAdBgLayer.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final void onAdLoadFailed() {
        View baseLoadingAdBgLayer = this.activity.getBaseLoadingAdBgLayer();
        if (baseLoadingAdBgLayer != null) {
            if (baseLoadingAdBgLayer.getVisibility() != View.GONE) {
                baseLoadingAdBgLayer.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final void onAdShown() {
        View baseLoadingAdBgLayer = this.activity.getBaseLoadingAdBgLayer();
        if (baseLoadingAdBgLayer != null) {
            // The visibility is set only when it differs, so a layer that is already visible is
            // left as it is.
            if (baseLoadingAdBgLayer.getVisibility() != View.VISIBLE) {
                baseLoadingAdBgLayer.setVisibility(View.VISIBLE);
            }
        }
    }
}
