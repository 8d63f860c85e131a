/*
 * Updates the views around a native ad as display events arrive. When the ad is shown, the loading
 * view found inside the root view is hidden. When showing fails, the text view is hidden and the
 * image view is made visible. Each view is null-checked before use, so a holder built with null
 * views leaves those views alone.
 */
package com.dortalor.sdk.ik_sdk.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dortalor.android.sdk.data.dto.pub.IKAdError;
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;
import com.app.callbacks2.AdInteractionCallback;
import kotlin.jvm.internal.Intrinsics;

import kotlin.ResultKt;

public final class NativeAdViewHolder implements AdInteractionCallback {

    public final View rootView;
    public final TextView textView;
    public final ImageView imageView;

    /**
     * Any of the three views may be null; each handler checks before touching one.
     */
    public NativeAdViewHolder(View rootView, TextView textView, ImageView imageView) {
        this.rootView = rootView;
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
        // The text is hidden and the image shown in its place; any exception is swallowed.
        try {
            if (textView != null) {
                // GONE rather than INVISIBLE gives up the text view's layout space as well as
                // hiding it.
                textView.setVisibility(View.GONE);
            }
            if (imageView != null) {
                imageView.setVisibility(View.VISIBLE);
            }
        } catch (Throwable failure) {
            // Both steps share one try, so if hiding the text throws, the image is never made
            // visible.
            ResultKt.createFailure(failure);
        }
    }

    @Override // com.app.callbacks2.AdInteractionCallback
    public final void onAdShowed() {
        View view = this.rootView;
        if (view != null) {
            // The loading view is looked up under rootView on every call rather than cached; if
            // the layout has no view with that id, nothing changes.
            View loadingView = view.findViewById(R.id.interAd_loadingAds);
            if (loadingView != null) {
                loadingView.setVisibility(View.GONE);
            }
        }
    }
}
