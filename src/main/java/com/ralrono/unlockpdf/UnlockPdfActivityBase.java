/*
 * Hilt injection base for the unlock-PDF activity. The constructor registers a context-available
 * listener that calls inject, which injects the concrete UnlockPdfActivity through the generated
 * component at most once.
 */
package com.ralrono.unlockpdf;

import com.dortalor.pdf.reader.base.BaseActivity;
import com.dortalor.pdf.reader.databinding.ActivityUnlockPdfBinding;
import com.dortalor.pdf.reader.presentation.unlock_pdf.UnlockPdfActivity;
import com.dortalor.pdf.reader.presentation.unlock_pdf.UnlockPdfActivity_GeneratedInjector;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class UnlockPdfActivityBase extends BaseActivity<ActivityUnlockPdfBinding> {
    /**
     * Set before injecting, so a repeated listener call or a direct inject call does nothing.
     */
    private boolean injected = false;

    public UnlockPdfActivityBase() {
        addOnContextAvailableListener(context -> inject());
    }

    @Override
    public void inject() {
        if (!injected) {
            injected = true;
            ((UnlockPdfActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectUnlockPdfActivity((UnlockPdfActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
