/*
 * Adds Hilt injection to the summary activity. The constructor registers a context-available
 * listener; when it fires, inject passes this activity, as SummaryPdfActivity, to the generated
 * component exactly once.
 */
package com.app.summary;

import com.dortalor.pdf.binding.EmptyLayoutBinding2;

import com.dortalor.pdf.reader.base.BaseActivity;
import com.dortalor.pdf.reader.presentation.summary.SummaryPdfActivity;
import com.dortalor.pdf.reader.presentation.summary.SummaryPdfActivity_GeneratedInjector;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltSummaryPdfActivity extends BaseActivity<EmptyLayoutBinding2> {
    /**
     * This is set before injecting, so repeated context callbacks lead to a single injection.
     */
    private boolean injected = false;

    public HiltSummaryPdfActivity() {
        addOnContextAvailableListener(context -> inject());
    }

    @Override
    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((SummaryPdfActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectSummaryPdfActivity((SummaryPdfActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
