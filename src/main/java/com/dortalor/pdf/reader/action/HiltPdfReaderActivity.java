/*
 * Activity base that, at construction, adds a context-available listener built from itself and, on
 * the first inject call, injects its fields as a PdfReaderActivity via the generated component;
 * later calls do nothing. The constructor's cast succeeds only when the instance is a
 * PdfReaderActivity.
 */
package com.dortalor.pdf.reader.action;

import com.dortalor.pdf.reader.bridge.InjectListener;
import com.dortalor.pdf.reader.base.BaseActivity;
import com.dortalor.pdf.reader.presentation.pdf_reader.PdfReaderActivity;
import com.dortalor.pdf.reader.presentation.pdf_reader.PdfReaderActivity_GeneratedInjector;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltPdfReaderActivity extends BaseActivity {

    private boolean injected;

    public HiltPdfReaderActivity() {
        this.injected = false;
        addOnContextAvailableListener(new InjectListener((PdfReaderActivity) this, 3));
    }

    @Override
    public void inject() {
        if (!injected) {
            injected = true;
            ((PdfReaderActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectPdfReaderActivity((PdfReaderActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
