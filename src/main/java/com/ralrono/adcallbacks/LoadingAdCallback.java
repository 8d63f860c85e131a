/*
 * Connects an ad action handler's loading hooks to a SampleBaseActivity: showLoading and
 * hideLoading forward to the activity's methods of the same name. Every variant branch makes the
 * same call, so the variant passed at construction does not change behavior.
 */
package com.ralrono.adcallbacks;

import com.dortalor.pdf.reader.base.SampleBaseActivity;
import com.app.callbacks2.AdActionHandler;

public final class LoadingAdCallback extends AdActionHandler {
    public final int variant;
    public final SampleBaseActivity activity;

    public LoadingAdCallback(SampleBaseActivity activity, int i) {
        this.variant = i;
        this.activity = activity;
    }

    @Override
    public final void hideLoading() {
        // No branch checks the activity for null; a null activity fails here with
        // NullPointerException.
        switch (variant) {
            case 0:
                this.activity.hideLoading();
                break;
            case 1:
                this.activity.hideLoading();
                break;
            default:
                this.activity.hideLoading();
                break;
        }
    }

    @Override
    public final void showLoading() {
        switch (variant) {
            case 0:
                this.activity.showLoading();
                break;
            case 1:
                this.activity.showLoading();
                break;
            default:
                this.activity.showLoading();
                break;
        }
    }
}
