/*
 * Ad callback bound to one widget view and a kind value. When an ad fails to show, it hides that
 * view; clicks and successful shows leave the view unchanged.
 */
package com.app.util;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import com.app.callbacks2.AdInteractionCallback;
import com.dortalor.android.sdk.data.dto.pub.IKAdError;
import com.dortalor.android.sdk.widgets.IkmWidgetAdView;

public final class AdShowListener implements AdInteractionCallback {
    public final int kind;
    /**
     * The ad view that onAdShowFail hides. Nothing in this class makes it visible again.
     */
    public final IkmWidgetAdView view;

    public AdShowListener(IkmWidgetAdView view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    // Unused no-op handlers.
    private final void onPrimaryAdClick() {
    }

    private final void onSecondaryAdClick() {
    }

    private final void onPrimaryAdShowed() {
    }

    private final void onSecondaryAdShowed() {
    }

    @Override // com.app.callbacks2.AdInteractionCallback
    public final void onAdClick() {
        // Clicks are ignored for every kind.
        switch (this.kind) {
        }
    }

    @Override // com.app.callbacks2.AdInteractionCallback
    public final void onAdShowFail(IKAdError error) {
        // Both branches act the same: they check the error for null, then set the view GONE if
        // it is not GONE already.
        switch (this.kind) {
            case 0:
                // Throws when error is null, before the view is touched, so a null error leaves
                // the visibility as it was.
                Intrinsics.checkNotNullParameter(error, "error");
                View view = this.view;
                // Reading the visibility first skips a redundant setVisibility when an earlier
                // failure has already hidden the view.
                if (view.getVisibility() != View.GONE) {
                    view.setVisibility(View.GONE);
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(error, "error");
                View adView = this.view;
                if (adView.getVisibility() != View.GONE) {
                    adView.setVisibility(View.GONE);
                    return;
                }
                return;
        }
    }

    @Override // com.app.callbacks2.AdInteractionCallback
    public final void onAdShowed() {
        // There are no case labels, so a successful show runs no code for any kind.
        switch (this.kind) {
        }
    }
}
