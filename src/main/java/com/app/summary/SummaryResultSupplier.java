/*
 * Exposes six summary-result fragment actions as no-argument Kotlin functions, one per kind fixed
 * at construction. Each call forwards to the fragment's static handler and returns that handler's
 * result unchanged.
 */
package com.app.summary;

import com.dortalor.pdf.reader.presentation.summary.SummaryResultFragment;

import kotlin.jvm.functions.Function0;

public final class SummaryResultSupplier implements Function0 {
    public final int kind;
    public final SummaryResultFragment fragment;

    public SummaryResultSupplier(SummaryResultFragment summaryResultFragment, int i) {
        this.kind = i;
        this.fragment = summaryResultFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        SummaryResultFragment summaryResultFragment = this.fragment;
        // Kinds 0 to 4 each name one action; every other value, not only 5, runs readOpenFrom.
        switch (this.kind) {
            case 0:
                return SummaryResultFragment.onClearSelectionAndPop(summaryResultFragment);
            case 1:
                return SummaryResultFragment.onDismissFinish(summaryResultFragment);
            case 2:
                return SummaryResultFragment.handleBackAndCancel(summaryResultFragment);
            case 3:
                return SummaryResultFragment.onFinishActivity(summaryResultFragment);
            case 4:
                return SummaryResultFragment.onScrollStateCheck(summaryResultFragment);
            default:
                return SummaryResultFragment.readOpenFrom(summaryResultFragment);
        }
    }
}
