/*
 * One Function1 sends five split-screen actions to static methods on the fragment, chosen by type.
 * Types 0, 2, 3 and the default case receive a clicked View, while type 1 receives the banner ad
 * widget.
 */
package com.app.splitpdf;

import android.view.View;

import kotlin.jvm.functions.Function1;
import com.dortalor.android.sdk.widgets.IkmWidgetAdView;
import com.dortalor.pdf.reader.presentation.split_pdf.SplitPdfSelectionFragment;

public final class SplitClickListener implements Function1 {
    public final int type;
    public final SplitPdfSelectionFragment fragment;

    public SplitClickListener(SplitPdfSelectionFragment splitPdfSelectionFragment, int i) {
        this.type = i;
        this.fragment = splitPdfSelectionFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.type) {
            case 0:
                return SplitPdfSelectionFragment.onRequestStorageClick(this.fragment, (View) obj);
            case 1:
                // Unlike the other cases this casts to the ad widget, so a plain View passed with
                // type 1 throws ClassCastException.
                return SplitPdfSelectionFragment.showBannerAd(this.fragment, (IkmWidgetAdView) obj);
            case 2:
                return SplitPdfSelectionFragment.onBackClickWithAd(this.fragment, (View) obj);
            case 3:
                return SplitPdfSelectionFragment.onToggleSearchClick(this.fragment, (View) obj);
            // Every type above 3 clears the search.
            default:
                return SplitPdfSelectionFragment.onClearSearchClick(this.fragment, (View) obj);
        }
    }
}
