/*
 * Two-argument callback that forwards to a PdfReaderFragment handler by kind. Kind 0 passes an
 * Integer page index and a PreviewPageItem to onPreviewPageClick. Any other value passes an
 * AcceptMode and a Boolean to onAcceptModeChanged. A mismatched argument throws
 * ClassCastException.
 */
package com.dortalor.pdf.reader.action;

import com.dortalor.android.control.PdfReaderController;
import com.dortalor.pdf.reader.presentation.pdf_reader.PdfReaderFragment;
import kotlin.jvm.functions.Function2;

public final class PdfReaderAcceptHandler implements Function2 {

    public final int kind;
    public final PdfReaderFragment fragment;

    public PdfReaderAcceptHandler(PdfReaderFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (kind) {
            case 0:
                return PdfReaderFragment.onPreviewPageClick(fragment, ((Integer) p1).intValue(), (PreviewPageItem) p2);
            default:
                return PdfReaderFragment.onAcceptModeChanged(fragment, (PdfReaderController.AcceptMode) p1, ((Boolean) p2).booleanValue());
        }
    }
}
