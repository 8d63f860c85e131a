/*
 * Wraps a deferred call as a Kotlin Function0 so it fits where a no-argument lambda is expected.
 * Invoke picks one of three PdfReaderFragment statics by kind and returns its result.
 */
package com.dortalor.pdf.reader.action;

import com.app.tutorial.TutorialController;
import com.dortalor.pdf.reader.presentation.pdf_reader.PdfReaderFragment;

import kotlin.jvm.functions.Function0;

public final class PdfLazyInvoker implements Function0 {

    public final int kind;

    public final TutorialController data;

    public final  PdfReaderFragment fragment;

    public PdfLazyInvoker(TutorialController data, PdfReaderFragment fragment, int kind) {
        this.kind = kind;
        this.data = data;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Kind 1 builds the overlay and kind 0 the target; every other kind dispatches an event.
        // All three receive the same controller and fragment.
        switch (this.kind) {
            case 1:
                return PdfReaderFragment.createTutorialOverlay(this.data, this.fragment);
            case 0:
                return PdfReaderFragment.createTutorialTarget(this.data, this.fragment);
            default:
                return PdfReaderFragment.dispatchEvent(this.data, this.fragment);
        }
    }
}
