/*
 * Ad interaction callback that hides its ad view once an ad fails to show, setting the view to
 * View.GONE so it no longer takes layout space. Both variants behave the same, and clicks and
 * successful shows are ignored.
 */
package com.ralrono.adcallbacks;

import android.view.View;
import com.dortalor.android.sdk.data.dto.pub.IKAdError;
import com.dortalor.android.sdk.widgets.IkmWidgetAdView;
import com.app.callbacks2.AdInteractionCallback;
import kotlin.jvm.internal.Intrinsics;

public final class HideOnFailAdCallback implements AdInteractionCallback {
    public final int variant;
    public final IkmWidgetAdView adView;

    public HideOnFailAdCallback(IkmWidgetAdView ikmWidgetAdView, int variant) {
        this.variant = variant;
        this.adView = ikmWidgetAdView;
    }

    @Override
    public final void onAdClick() {
        switch (this.variant) {
            case 0:
                return;
            default:
                return;
        }
    }

    @Override
    public final void onAdShowFail(IKAdError error) {
        switch (this.variant) {
            case 0:
                Intrinsics.checkNotNullParameter(error, "error");
                // Checking the current visibility first skips the setVisibility call when the view
                // is already gone. Example: a view at VISIBLE becomes GONE, and one already GONE
                // is left as it is.
                if (this.adView.getVisibility() != View.GONE) {
                    this.adView.setVisibility(View.GONE);
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(error, "error");
                if (this.adView.getVisibility() != View.GONE) {
                    this.adView.setVisibility(View.GONE);
                }
                return;
        }
    }

    @Override
    public final void onAdShowed() {
        switch (this.variant) {
            case 0:
                return;
            default:
                return;
        }
    }
}
