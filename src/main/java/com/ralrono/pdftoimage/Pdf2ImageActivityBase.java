/*
 * Injects Pdf2ImageActivity's Hilt dependencies once, from a context-available listener that the
 * constructor registers.
 */
package com.ralrono.pdftoimage;

import com.dortalor.pdf.binding.SimpleRootBinding;
import com.dortalor.pdf.reader.base.BaseActivity;
import com.dortalor.pdf.reader.presentation.pdf_to_image.Pdf2ImageActivity;
import com.dortalor.pdf.reader.presentation.pdf_to_image.Pdf2ImageActivity_GeneratedInjector;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base for Pdf2ImageActivity. Injection is triggered by a listener rather than being called
 * directly from onCreate.
 */
public abstract class Pdf2ImageActivityBase extends BaseActivity<SimpleRootBinding> {
    private boolean injected = false;

    public Pdf2ImageActivityBase() {
        // ComponentActivity runs these listeners at the start of onCreate, so the injected fields
        // are set before the subclass's onCreate body uses them.
        addOnContextAvailableListener(context -> inject());
    }

    @Override
    public void inject() {
        // Keeps a second call, such as a direct call to inject, from injecting again.
        if (!injected) {
            injected = true;
            ((Pdf2ImageActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectPdf2ImageActivity((Pdf2ImageActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
