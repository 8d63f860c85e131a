/*
 * Callback that passes a ClearableEditBinding, the fragment and the clicked View to a
 * PdfReaderFragment handler by kind: 0 onToolbarSearchAction, 1 onSearchPreviousClick, and any
 * other value onSearchNextClick.
 */
package com.dortalor.pdf.reader.action;

import android.view.View;

import com.dortalor.pdf.binding.ClearableEditBinding;
import com.dortalor.pdf.reader.presentation.pdf_reader.PdfReaderFragment;
import kotlin.jvm.functions.Function1;

public final class PdfReaderViewHandler implements Function1 {

    public final ClearableEditBinding controller;
    public final PdfReaderFragment fragment;
    public final int kind;

    public PdfReaderViewHandler(PdfReaderFragment fragment, ClearableEditBinding clearableEditBinding, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.controller = clearableEditBinding;
    }

    /**
     * This two-argument form fixes kind at 0, so it always routes to onToolbarSearchAction; its
     * parameters come in the reverse order of the other constructor.
     */
    public PdfReaderViewHandler(ClearableEditBinding clearableEditBinding, PdfReaderFragment fragment) {
        this.kind = 0;
        this.controller = clearableEditBinding;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (kind) {
            case 0:
                return PdfReaderFragment.onToolbarSearchAction(controller, fragment, (View) p1);
            case 1:
                return PdfReaderFragment.onSearchPreviousClick(controller, fragment, (View) p1);
            default:
                return PdfReaderFragment.onSearchNextClick(controller, fragment, (View) p1);
        }
    }
}
