/*
 * Turns two-argument callbacks into calls on static handlers of PdfReaderFragment, with an action
 * code choosing the handler. Codes 0 and 1 read both arguments as Float coordinates and treat the
 * target as a CursorView. Any other code reads a Float and a Boolean and treats the target as a
 * PdfReaderController.
 */
package com.dortalor.pdf.reader.action;

import com.dortalor.android.control.PdfReaderController;
import com.dortalor.pdf.reader.presentation.pdf_reader.PdfReaderFragment;
import com.dortalor.pdf.reader.presentation.widget.CursorView;

public final class CursorFloatAction implements kotlin.jvm.functions.Function2 {
    /**
     * 0 routes to the first-cursor handler, 1 to the second-cursor handler, and every other value
     * to the scroll handler.
     */
    public final int action;
    public final PdfReaderFragment fragment;
    /**
     * Holds a CursorView for codes 0 and 1 and a PdfReaderController otherwise.
     */
    public final Object target;

    public CursorFloatAction(PdfReaderFragment pdfReaderFragment, Object obj, int action) {
        this.action = action;
        this.fragment = pdfReaderFragment;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.action) {
            case 0:
                // Unboxing throws NullPointerException on a null argument, and ClassCastException
                // if it is not a Float.
                float floatValue = ((Float) obj).floatValue();
                float floatValue2 = ((Float) obj2).floatValue();
                CursorView cursorView = (CursorView) this.target;
                return PdfReaderFragment.onFirstCursorMoved(this.fragment, cursorView, floatValue, floatValue2);
            case 1:
                float floatValue3 = ((Float) obj).floatValue();
                float floatValue4 = ((Float) obj2).floatValue();
                CursorView cursorView2 = (CursorView) this.target;
                return PdfReaderFragment.onSecondCursorMoved(this.fragment, cursorView2, floatValue3, floatValue4);
            default:
                float floatValue5 = ((Float) obj).floatValue();
                boolean booleanValue = ((Boolean) obj2).booleanValue();
                // A cursor callback built with a code other than 0 or 1 ends here and fails on the
                // Boolean cast.
                return PdfReaderFragment.onDocumentScroll(this.fragment, (PdfReaderController) this.target, floatValue5, booleanValue);
        }
    }
}
