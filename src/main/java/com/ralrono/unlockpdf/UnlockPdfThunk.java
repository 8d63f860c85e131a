/*
 * No-argument callback over five static lambda bodies of UnlockPdfFragment, selected by kind.
 * Kinds 0 to 3 map to the broadcast, loading-dialog-manager and adapter delegate bodies and the
 * onResume body, and any other value maps to the onViewCreated body. The stored fragment is the
 * only argument passed.
 */
package com.ralrono.unlockpdf;

import com.dortalor.pdf.reader.presentation.unlock_pdf.UnlockPdfFragment;

import kotlin.jvm.functions.Function0;

public final class UnlockPdfThunk implements Function0 {
    public final int kind;
    public final UnlockPdfFragment fragment;

    public UnlockPdfThunk(UnlockPdfFragment unlockPdfFragment, int i) {
        this.kind = i;
        this.fragment = unlockPdfFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return UnlockPdfFragment.broadcast_delegate$lambda$2(this.fragment);
            case 1:
                return UnlockPdfFragment.loadingDialogManager_delegate$lambda$14(this.fragment);
            case 2:
                return UnlockPdfFragment.pdfFileAdapter_delegate$lambda$15(this.fragment);
            case 3:
                return UnlockPdfFragment.onResume$lambda$8(this.fragment);
            default:
                return UnlockPdfFragment.onViewCreated$lambda$4(this.fragment);
        }
    }
}
