/*
 * Reacts to display events of an ad shown inside an IkmInterAdActivity. A shown ad hides the
 * activity's loading view, a failed show writes a failure marker into the status text, and clicks
 * are ignored.
 */
package com.dortalor.sdk.ik_sdk.ads3;

import android.view.View;
import android.widget.TextView;

import com.dortalor.android.sdk.activity.IkmInterAdActivity;
import com.dortalor.android.sdk.data.dto.pub.IKAdError;
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;
import com.app.callbacks2.AdInteractionCallback;
import kotlin.jvm.internal.Intrinsics;

public final class InterAdActivityAdListener implements AdInteractionCallback {
    public final IkmInterAdActivity activity;
    public final TextView statusText;

    public InterAdActivityAdListener(IkmInterAdActivity activity, TextView textView) {
        this.activity = activity;
        this.statusText = textView;
    }

    @Override // com.app.callbacks2.AdInteractionCallback
    public final void onAdClick() {
    }

    @Override // com.app.callbacks2.AdInteractionCallback
    public final void onAdShowFail(IKAdError error) {
        Intrinsics.checkNotNullParameter(error, "error");
        // Only the text changes and the loading view stays as it was. statusText is not
        // null-checked, so a null view passed to the constructor throws here.
        this.statusText.setText(" (X) ");
    }

    @Override // com.app.callbacks2.AdInteractionCallback
    public final void onAdShowed() {
        View loadingView = this.activity.findViewById(R.id.interAd_loadingAds);
        if (loadingView != null) {
            // 8 is View.GONE, so the loading view also leaves the layout. If the activity has no
            // such view, this step is skipped.
            loadingView.setVisibility(8);
        }
    }
}
