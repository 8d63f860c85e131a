/*
 * Runnable that runs one of two static loading-view bodies with the stored binding. Kind 0 runs
 * the unlock fragment's showLoading body, and any other kind runs the protect fragment's
 * showLoadingView body. Both fragments share the protect-PDF binding type.
 */
package com.ralrono.unlockpdf;

import com.dortalor.pdf.reader.presentation.protect_pdf.ProtectPDFFragment;
import com.dortalor.pdf.reader.presentation.unlock_pdf.UnlockPdfFragment;
import com.dortalor.pdf.binding.FragmentProtectPdfBinding;

public final class UnlockPdfRunnable implements Runnable {
    public final int kind;
    public final FragmentProtectPdfBinding binding;

    public UnlockPdfRunnable(FragmentProtectPdfBinding fragmentProtectPdfBinding, int i) {
        this.kind = i;
        this.binding = fragmentProtectPdfBinding;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                UnlockPdfFragment.showLoading$lambda$16(this.binding);
                break;
            default:
                ProtectPDFFragment.showLoadingView$lambda$8(this.binding);
                break;
        }
    }
}
