/*
 * Wraps one of two fragment actions as a no-argument Kotlin function chosen by kind. Kind 0 runs
 * gotoSummaryResultAction and any other value runs handleBackAction, and the fragment's return
 * value is passed straight back.
 */
package com.app.summary;

import com.dortalor.pdf.reader.presentation.summary.SummaryPageSelectionFragment;

import kotlin.jvm.functions.Function0;

public final class SummaryPageSelectionSupplier implements Function0 {
    public final int kind;
    public final SummaryPageSelectionFragment fragment;

    public SummaryPageSelectionSupplier(SummaryPageSelectionFragment summaryPageSelectionFragment, int i) {
        this.kind = i;
        this.fragment = summaryPageSelectionFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        SummaryPageSelectionFragment summaryPageSelectionFragment = this.fragment;
        switch (this.kind) {
            case 0:
                return SummaryPageSelectionFragment.gotoSummaryResultAction(summaryPageSelectionFragment);
            default:
                return SummaryPageSelectionFragment.handleBackAction(summaryPageSelectionFragment);
        }
    }
}
