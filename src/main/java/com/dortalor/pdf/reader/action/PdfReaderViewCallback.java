/*
 * Adapts fragment event handlers to one-argument Kotlin functions, with classId choosing which
 * handler invoke runs. Most ids expect a clicked View. A few expect a controller, a page or size
 * number, an annotation, a text string or an ad widget view, and invoke casts the argument to that
 * type before forwarding it. The handler's return value is passed back unchanged.
 */
package com.dortalor.pdf.reader.action;

import android.view.View;

import kotlin.jvm.functions.Function1;
import com.dortalor.android.control.PdfReaderController;
import com.dortalor.android.libpdf.PDFAnnotation;
import com.dortalor.android.sdk.widgets.IkmWidgetAdView;
import com.dortalor.pdf.reader.presentation.pdf_reader.PdfReaderFragment;

public final class PdfReaderViewCallback implements Function1 {
    // Chọn callback của fragment sẽ được gọi
    public final int classId;
    /**
     * Held by reference and read only inside invoke.
     */
    public final PdfReaderFragment fragment;

    public PdfReaderViewCallback(PdfReaderFragment pdfReaderFragment, int i2) {
        this.classId = i2;
        this.fragment = pdfReaderFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        int i2 = this.classId;
        PdfReaderFragment pdfReaderFragment = this.fragment;
        // The argument type must match the id: a mismatched argument throws ClassCastException at
        // the cast, before the fragment method runs.
        switch (i2) {
            case 0:
                return PdfReaderFragment.onBackClick(pdfReaderFragment, (View) obj);
            case 1:
                return PdfReaderFragment.onBottomSignatureClick(pdfReaderFragment, (View) obj);
            case 2:
                return PdfReaderFragment.onAutoScrollClick(pdfReaderFragment, (View) obj);
            case 3:
                return PdfReaderFragment.onSearchClick(pdfReaderFragment, (View) obj);
            case 4:
                return PdfReaderFragment.onMoreClick(pdfReaderFragment, (View) obj);
            case 5:
                return PdfReaderFragment.onShareClick(pdfReaderFragment, (View) obj);
            case 6:
                return PdfReaderFragment.runAutoScrollAction(pdfReaderFragment, (View) obj);
            case 7:
                // Id 7 receives the PdfReaderController object itself rather than a View.
                return PdfReaderFragment.onControllerCreated(pdfReaderFragment, (PdfReaderController) obj);
            case 8: {
                // Integer arguments are unboxed, so a null for id 8 or 11 throws
                // NullPointerException instead of reaching the fragment.
                int page = ((Integer) obj).intValue();
                return PdfReaderFragment.jumpToPage(pdfReaderFragment, page);
            }
            case 9:
                return PdfReaderFragment.onEditClick(pdfReaderFragment, (View) obj);
            case 10:
                return PdfReaderFragment.onSaveClick(pdfReaderFragment, (View) obj);
            case 11: {
                int value = ((Integer) obj).intValue();
                return PdfReaderFragment.onAddTextSizeSelected(pdfReaderFragment, value);
            }
            case 12:
                return PdfReaderFragment.runBottomEditAnnotationAction(pdfReaderFragment, (View) obj);
            case 13:
                return PdfReaderFragment.onAnnotationUpdated(pdfReaderFragment, (PDFAnnotation) obj);
            case 14:
                return PdfReaderFragment.onUndoClick(pdfReaderFragment, (View) obj);
            case 15:
                return PdfReaderFragment.onBottomEditClick2(pdfReaderFragment, (View) obj);
            case 16:
                return PdfReaderFragment.onRedoClick(pdfReaderFragment, (View) obj);
            case 17:
                return PdfReaderFragment.onViewModeClick(pdfReaderFragment, (View) obj);
            case 18:
                return PdfReaderFragment.onColorInversionClick(pdfReaderFragment, (View) obj);
            case 19:
                return PdfReaderFragment.onFrameAddTextInput(pdfReaderFragment, (String) obj);
            case 20:
                return PdfReaderFragment.onBookmarkClick(pdfReaderFragment, (View) obj);
            case 21:
                return PdfReaderFragment.onPrintClick(pdfReaderFragment, (View) obj);
            case 22:
                return PdfReaderFragment.onHighlightClick(pdfReaderFragment, (View) obj);
            case 23:
                return PdfReaderFragment.onDrawClick(pdfReaderFragment, (View) obj);
            case 24:
                // Id 24 receives the ad widget view rather than a clicked View.
                return PdfReaderFragment.runSetupAdsByFlow(pdfReaderFragment, (IkmWidgetAdView) obj);
            case 25:
                return PdfReaderFragment.onAddTextClick(pdfReaderFragment, (View) obj);
            case 26:
                return PdfReaderFragment.onEraseClick(pdfReaderFragment, (View) obj);
            case 27:
                return PdfReaderFragment.onToolbarReadClick(pdfReaderFragment, (View) obj);
            case 28:
                return PdfReaderFragment.onCloseClick(pdfReaderFragment, (View) obj);
            // Any id outside 0 to 28, negatives included, falls through to the convert handler, so
            // an unlisted id runs onConvertClick.
            default:
                return PdfReaderFragment.onConvertClick(pdfReaderFragment, (View) obj);
        }
    }
}
