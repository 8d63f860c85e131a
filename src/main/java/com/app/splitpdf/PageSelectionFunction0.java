/*
 * Adapts one of five no-argument PageSelectionFragment callbacks to Kotlin's Function0, picking it
 * by the id fixed at construction. invoke calls the matching static helper with the stored
 * fragment and returns the helper's result.
 */
package com.app.splitpdf;

import com.dortalor.pdf.reader.presentation.split_pdf.PageSelectionFragment;

import kotlin.jvm.functions.Function0;

public final class PageSelectionFunction0 implements Function0 {
    public final int lambdaId;
    public final PageSelectionFragment fragment;

    public PageSelectionFunction0(PageSelectionFragment pageSelectionFragment, int i) {
        this.lambdaId = i;
        this.fragment = pageSelectionFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Ids 0 to 3 pick adapter creation, back exit, exit confirmation and hiding progress, and
        // any other id, negatives included, runs the failed-dialog dismiss.
        switch (this.lambdaId) {
            case 0:
                return PageSelectionFragment.createPdfPagingAdapter$lambda$12(this.fragment);
            case 1:
                return PageSelectionFragment.onBackPressedExit$lambda$10(this.fragment);
            case 2:
                return PageSelectionFragment.onBackPressedExitConfirm$lambda$9(this.fragment);
            case 3:
                return PageSelectionFragment.hideProgressLoading$lambda$23(this.fragment);
            default:
                return PageSelectionFragment.onFailedDialogDismiss$lambda$24(this.fragment);
        }
    }
}
