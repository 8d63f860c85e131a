/*
 * Reacts to display events of the ad in an IkmOpenAdActivity. A shown ad hides the activity's
 * loading view. A failed show unblocks back navigation and reveals the placeholder view. Clicks
 * are ignored.
 */
package com.dortalor.sdk.ik_sdk.ads3;

import android.view.View;

import com.dortalor.android.sdk.activity.IkmOpenAdActivity;
import com.dortalor.android.sdk.data.dto.pub.IKAdError;
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;
import com.app.callbacks2.AdInteractionCallback;
import kotlin.jvm.internal.Intrinsics;

public final class OpenAdListener implements AdInteractionCallback {
    public final IkmOpenAdActivity activity;
    public final View placeholderView;

    public OpenAdListener(IkmOpenAdActivity activity, View view) {
        this.activity = activity;
        this.placeholderView = view;
    }

    @Override // com.app.callbacks2.AdInteractionCallback
    public final void onAdClick() {
    }

    @Override // com.app.callbacks2.AdInteractionCallback
    public final void onAdShowFail(IKAdError error) {
        Intrinsics.checkNotNullParameter(error, "error");
        // Clearing backBlocked lets OpenAdBackHandler and OpenAdBackPressCallback finish the
        // activity on the next back press.
        this.activity.backBlocked = false;
        View view = this.placeholderView;
        if (view != null) {
            // 0 is View.VISIBLE. If the placeholder passed in was null, this step is skipped.
            view.setVisibility(0);
        }
    }

    @Override // com.app.callbacks2.AdInteractionCallback
    public final void onAdShowed() {
        View loadingView = this.activity.findViewById(R.id.openAd_loadingAds);
        if (loadingView != null) {
            // This hides the openAd_loadingAds view, not the inter-ad loading view the other
            // listeners use, and 8 removes it from the layout.
            loadingView.setVisibility(8);
        }
    }
}
