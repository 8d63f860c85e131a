/*
 * Handles display events for an ad shown inside an IKInterAdH5Activity. When the ad shows, the
 * activity's loading view is hidden. When showing fails, the text view is hidden and the image
 * view is revealed in its place. Clicks are ignored. Either view may be null and is then left
 * untouched.
 */
package com.dortalor.sdk.ik_sdk.ads3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dortalor.android.sdk.activity.IKInterAdH5Activity;
import com.dortalor.android.sdk.data.dto.pub.IKAdError;
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;
import com.app.callbacks2.AdInteractionCallback;
import kotlin.jvm.internal.Intrinsics;

import kotlin.ResultKt;

public final class InterAdH5AdListener implements AdInteractionCallback {
    public final IKInterAdH5Activity activity;
    public final TextView textView;
    public final ImageView imageView;

    public InterAdH5AdListener(IKInterAdH5Activity activity, TextView textView, ImageView imageView) {
        this.activity = activity;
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
        // The text view is hidden before the image view is shown. If hiding the text throws, the
        // image view stays in its previous state.
        try {
            if (textView != null) {
                textView.setVisibility(8);
            }
            if (imageView != null) {
                // 0 is View.VISIBLE and 8 is View.GONE, so the image takes the text's place in the
                // layout instead of overlapping it.
                imageView.setVisibility(0);
            }
        } catch (Throwable th) {
            // failures while switching the views are ignored
            ResultKt.a(th);
        }
    }

    @Override // com.app.callbacks2.AdInteractionCallback
    public final void onAdShowed() {
        View loadingView = this.activity.findViewById(R.id.interAd_loadingAds);
        if (loadingView != null) {
            // If the activity's layout has no view with this id, the lookup yields null and
            // nothing is hidden.
            loadingView.setVisibility(8);
        }
    }
}
