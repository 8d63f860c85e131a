/*
 * Maps the print selection screen's clicks and ad binding to static fragment handlers, with kind
 * picking one: 0 is add more, 1 is back, 2 is print, and any other value binds the banner ad.
 */
package com.ralrono.print;

import android.view.View;

import kotlin.jvm.functions.Function1;
import com.dortalor.android.sdk.widgets.IkmWidgetAdView;
import com.dortalor.pdf.reader.presentation.print.PrintSelectionFragment;

public final class PrintSelectionActions implements Function1 {
    public final int kind;
    public final PrintSelectionFragment fragment;

    public PrintSelectionActions(PrintSelectionFragment printSelectionFragment, int i) {
        this.kind = i;
        this.fragment = printSelectionFragment;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.kind) {
            case 0:
                return PrintSelectionFragment.onAddMoreClick(this.fragment, (View) arg);
            case 1:
                return PrintSelectionFragment.onBackClick(this.fragment, (View) arg);
            case 2:
                return PrintSelectionFragment.onPrintClick(this.fragment, (View) arg);
            default:
                // The default branch expects an IkmWidgetAdView argument rather than a clicked
                // View; passing anything else throws ClassCastException.
                return PrintSelectionFragment.showBannerAd(this.fragment, (IkmWidgetAdView) arg);
        }
    }
}
