/*
 * Zero-argument callback for ProtectPDFFragment. invoke() calls one of five static fragment
 * functions, chosen by the type fixed at construction. Some build an object (a loading dialog
 * manager or a file adapter), and others run an action (cancel lock, back press or clear
 * selection).
 */
package com.app.protectpdf;

import com.dortalor.pdf.reader.presentation.protect_pdf.ProtectPDFFragment;

import kotlin.jvm.functions.Function0;

public final class ProtectPdfSupplier implements Function0 {
    public final int type;
    public final ProtectPDFFragment fragment;

    public ProtectPdfSupplier(ProtectPDFFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                return ProtectPDFFragment.createLoadingDialogManager(this.fragment);
            case 1:
                return ProtectPDFFragment.createPdfFileAdapter(this.fragment);
            case 2:
                return ProtectPDFFragment.onCancelLockClick(this.fragment);
            case 3:
                return ProtectPDFFragment.handleBackPress(this.fragment);
            // Types above 3 or below 0 all fall through to clearSelection.
            default:
                return ProtectPDFFragment.clearSelection(this.fragment);
        }
    }
}
