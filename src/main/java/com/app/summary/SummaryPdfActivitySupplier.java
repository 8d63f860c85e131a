/*
 * Reads one value from the summary activity on demand through a Function0. Kind 0 returns the
 * result of readDocumentItem and any other kind returns the result of readOpenFrom.
 */
package com.app.summary;

import com.dortalor.pdf.reader.presentation.summary.SummaryPdfActivity;

import kotlin.jvm.functions.Function0;

public final class SummaryPdfActivitySupplier implements Function0 {
    public final int kind;
    public final SummaryPdfActivity activity;

    public SummaryPdfActivitySupplier(SummaryPdfActivity summaryPdfActivity, int i) {
        this.kind = i;
        this.activity = summaryPdfActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        SummaryPdfActivity summaryPdfActivity = this.activity;
        switch (this.kind) {
            case 0:
                return SummaryPdfActivity.readDocumentItem(summaryPdfActivity);
            default:
                return SummaryPdfActivity.readOpenFrom(summaryPdfActivity);
        }
    }
}
