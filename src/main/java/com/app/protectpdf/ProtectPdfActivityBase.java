/*
 * Generic base activity for the protect-PDF screen that runs Hilt injection through the generated
 * component once per instance, with a flag that stops repeat injections.
 */
package com.app.protectpdf;

import com.dortalor.pdf.reader.base.BaseActivity;
import androidx.viewbinding.ViewBinding;
import com.dortalor.pdf.reader.presentation.protect_pdf.ProtectPdfActivity;
import com.dortalor.pdf.reader.presentation.protect_pdf.ProtectPdfActivity_GeneratedInjector;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class ProtectPdfActivityBase<VB extends ViewBinding> extends BaseActivity<VB> {
    private boolean injected = false;

    public ProtectPdfActivityBase() {
        // Runs inject() as soon as the activity's context is available, which happens during
        // onCreate, so injected fields are set before the rest of that setup runs.
        addOnContextAvailableListener(context -> inject());
    }

    @Override
    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((ProtectPdfActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectProtectPdfActivity((ProtectPdfActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
