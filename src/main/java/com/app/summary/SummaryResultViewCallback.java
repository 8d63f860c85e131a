/*
 * Adapts a one-argument Kotlin function to the result fragment's share and copy actions: kind 0
 * shares and any other kind copies.
 */
package com.app.summary;

import android.view.View;

import com.dortalor.pdf.reader.presentation.summary.SummaryResultFragment;

public final class SummaryResultViewCallback implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final SummaryResultFragment fragment;

    public SummaryResultViewCallback(SummaryResultFragment summaryResultFragment, int i) {
        this.kind = i;
        this.fragment = summaryResultFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument is cast to View, so passing anything else throws ClassCastException.
        View view = (View) obj;
        SummaryResultFragment summaryResultFragment = this.fragment;
        switch (this.kind) {
            case 0:
                return SummaryResultFragment.onShareClick(summaryResultFragment, view);
            default:
                return SummaryResultFragment.onCopyClick(summaryResultFragment, view);
        }
    }
}
