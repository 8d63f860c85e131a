/*
 * One-argument callback that routes reader-screen events to static PdfReaderFragment handlers
 * chosen by kind, and returns the handler's result. Kinds 0–5 take a View, 6 and 10 a
 * PDFAnnotation, 7 and 8 a Boolean, and 9 an Integer. Any kind outside 0–10 goes to onShareClick
 * with a View. The argument is cast to the type its kind expects, so a wrong type throws
 * ClassCastException.
 */
package com.dortalor.pdf.reader.action;

import android.view.View;

import com.dortalor.android.libpdf.PDFAnnotation;
import com.dortalor.pdf.reader.presentation.pdf_reader.PdfReaderFragment;
import kotlin.jvm.functions.Function1;

public final class PdfReaderActionHandler implements Function1 {

    public final PdfReaderFragment fragment;
    public final int kind;

    public PdfReaderActionHandler(PdfReaderFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (kind) {
            case 0:
                return PdfReaderFragment.onBackClick(fragment, (View) p1);
            case 1:
                return PdfReaderFragment.onToolbarReadItemClick(fragment, (View) p1);
            case 2:
                return PdfReaderFragment.onBottomEditAnnotationClick(fragment, (View) p1);
            case 3:
                return PdfReaderFragment.onMoreClick(fragment, (View) p1);
            case 4:
                return PdfReaderFragment.onToolbarReadAltClick(fragment, (View) p1);
            case 5:
                return PdfReaderFragment.runToolbarReadAction(fragment, (View) p1);
            case 6:
                return PdfReaderFragment.onAnnotationClick(fragment, (PDFAnnotation) p1);
            case 7:
                // Booleans and Integers are unboxed, so a null argument for kind 7, 8 or 9 throws
                // NullPointerException.
                return PdfReaderFragment.onToolbarVisibilityChanged(fragment, ((Boolean) p1).booleanValue());
            case 8:
                return PdfReaderFragment.onEditModeChanged(fragment, ((Boolean) p1).booleanValue());
            case 9:
                return PdfReaderFragment.onDocumentScrolled(fragment, ((Integer) p1).intValue());
            case 10:
                return PdfReaderFragment.onAnnotationChanged(fragment, (PDFAnnotation) p1);
            default:
                return PdfReaderFragment.onShareClick(fragment, (View) p1);
        }
    }
}
