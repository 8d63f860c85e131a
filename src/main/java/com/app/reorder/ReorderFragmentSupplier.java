/*
 * Function0 counterpart of ReorderFragmentHandler. It stores a fragment and a kind code and, with
 * no argument, calls one of five static fragment callbacks, returning the callback's result
 * unchanged.
 */
package com.app.reorder;

import com.dortalor.pdf.reader.presentation.image_to_pdf.reorder.ReOrderPageFragment;

import kotlin.jvm.functions.Function0;

public final class ReorderFragmentSupplier implements Function0 {
    public final int kind;
    public final ReOrderPageFragment fragment;

    public ReorderFragmentSupplier(ReOrderPageFragment reOrderPageFragment, int i) {
        this.kind = i;
        this.fragment = reOrderPageFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kinds 0 to 3 have explicit cases, while 4 and any other value reach showImageNameDialog.
        switch (this.kind) {
            case 0:
                return ReOrderPageFragment.onFailedDialogDismissed(this.fragment);
            case 1:
                return ReOrderPageFragment.onConvertFailed(this.fragment);
            case 2:
                return ReOrderPageFragment.cancelConversionAndExit(this.fragment);
            case 3:
                return ReOrderPageFragment.showExitPrompt(this.fragment);
            default:
                return ReOrderPageFragment.showImageNameDialog(this.fragment);
        }
    }
}
