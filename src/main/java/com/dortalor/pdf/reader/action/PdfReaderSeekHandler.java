/*
 * Callback that forwards a reader change together with the fragment and a ReaderControl. Kind 0
 * sends an Integer page to onPageChanged, and any other kind sends a Float to onZoomChanged. The
 * value is unboxed, so null or a different boxed type throws.
 */
package com.dortalor.pdf.reader.action;

import com.dortalor.android.control.ReaderControl;
import com.dortalor.pdf.reader.presentation.pdf_reader.PdfReaderFragment;
import kotlin.jvm.functions.Function1;

public final class PdfReaderSeekHandler implements Function1 {

    public final ReaderControl controller;
    public final PdfReaderFragment fragment;
    public final int kind;

    public PdfReaderSeekHandler(PdfReaderFragment fragment, ReaderControl controller, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.controller = controller;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (kind) {
            case 0:
                return PdfReaderFragment.onPageChanged(fragment, controller, ((Integer) p1).intValue());
            default:
                return PdfReaderFragment.onZoomChanged(fragment, controller, ((Float) p1).floatValue());
        }
    }
}
