/*
 * Activity base that registers an InjectListener for itself at construction and injects its fields
 * through the Hilt generated component on the first call to inject. Because of the constructor's
 * cast, the running instance must be a MultipleInstancePdfReaderActivity, or construction throws
 * ClassCastException.
 */
package com.dortalor.pdf.reader.action;

import com.dortalor.pdf.reader.bridge.InjectListener;
import com.dortalor.pdf.reader.presentation.pdf_reader.MultipleInstancePdfReaderActivity;
import com.dortalor.pdf.reader.presentation.pdf_reader.MultipleInstancePdfReaderActivity_GeneratedInjector;
import com.dortalor.pdf.reader.presentation.pdf_reader.PdfReaderActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/* Hilt wrapper for MultipleInstancePdfReaderActivity */
public abstract class HiltMultipleInstancePdfReaderActivity extends PdfReaderActivity {

    private boolean injected;

    public HiltMultipleInstancePdfReaderActivity() {
        this.injected = false;
        addOnContextAvailableListener(new InjectListener((MultipleInstancePdfReaderActivity) this, 2));
    }

    @Override
    public void inject() {
        // The flag limits the component lookup and injection to one run per instance, however many
        // times inject is called.
        if (!injected) {
            injected = true;
            MultipleInstancePdfReaderActivity_GeneratedInjector generated = (MultipleInstancePdfReaderActivity_GeneratedInjector)((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent();
            generated.injectMultipleInstancePdfReaderActivity((MultipleInstancePdfReaderActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
