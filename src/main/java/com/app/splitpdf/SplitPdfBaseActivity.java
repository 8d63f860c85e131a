/*
 * Injects the split PDF activity's dependencies through its Hilt component as soon as the
 * activity's context becomes available, once per instance.
 */
package com.app.splitpdf;

import com.dortalor.pdf.reader.base.BaseActivity;
import com.appbase.databinding.ActivityRootBinding;
import com.dortalor.pdf.reader.presentation.split_pdf.SplitPdfActivity;
import com.dortalor.pdf.reader.presentation.split_pdf.SplitPdfActivity_GeneratedInjector;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class SplitPdfBaseActivity extends BaseActivity<ActivityRootBinding> {
    private boolean injected = false;

    public SplitPdfBaseActivity() {
        // Registering in the constructor runs injection when the context first becomes available
        // instead of waiting for subclass code to call it.
        addOnContextAvailableListener(context -> inject());
    }

    @Override
    public void inject() {
        // Makes a repeated callback or a manual call skip injection.
        if (!this.injected) {
            this.injected = true;
            ((SplitPdfActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectSplitPdfActivity((SplitPdfActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
