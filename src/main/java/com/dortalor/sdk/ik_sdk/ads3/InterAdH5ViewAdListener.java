/*
 * Handles display events for an ad placed in an IkmInterAdH5View rather than in an activity. A
 * successful show hides the loading view found inside that view. A failed show hides the text view
 * and reveals the image view in its place. Clicks are ignored, and null views are skipped.
 */
package com.dortalor.sdk.ik_sdk.ads3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dortalor.android.sdk.activity.IkmInterAdH5View;
import com.dortalor.android.sdk.data.dto.pub.IKAdError;
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;
import com.app.callbacks2.AdInteractionCallback;
import kotlin.jvm.internal.Intrinsics;

import kotlin.ResultKt;

public final class InterAdH5ViewAdListener implements AdInteractionCallback {
    public final IkmInterAdH5View h5View;
    public final TextView textView;
    public final ImageView imageView;

    public InterAdH5ViewAdListener(IkmInterAdH5View h5View, TextView textView, ImageView imageView) {
        this.h5View = h5View;
        this.textView = textView;
        this.imageView = imageView;
    }

    @Override // com.app.callbacks2.AdInteractionCallback
    public final void onAdClick() {
    }

    @Override // com.app.callbacks2.AdInteractionCallback
    public final void onAdShowFail(IKAdError error) {
        Intrinsics.checkNotNullParameter(error, "error");
        TextView textView = this.textView;
        ImageView imageView = this.imageView;
        // The text is hidden before the image is shown. A throw while hiding the text therefore
        // leaves the image view in its previous state.
        try {
            if (textView != null) {
                textView.setVisibility(8);
            }
            if (imageView != null) {
                // 0 is View.VISIBLE and 8 is View.GONE, so the image replaces the text in the
                // layout instead of sharing its space.
                imageView.setVisibility(0);
            }
        } catch (Throwable th) {
            // failures while switching the views are ignored
            ResultKt.a(th);
        }
    }

    @Override // com.app.callbacks2.AdInteractionCallback
    public final void onAdShowed() {
        // The lookup searches only this view's own hierarchy. If no child has this id, nothing is
        // hidden.
        View loadingView = this.h5View.findViewById(R.id.interAd_loadingAds);
        if (loadingView != null) {
            loadingView.setVisibility(8);
        }
    }
}
