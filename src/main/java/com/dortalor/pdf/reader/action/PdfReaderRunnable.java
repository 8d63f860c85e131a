/*
 * Wraps one of six fragment routines in a Runnable; classId, set once at construction, picks which
 * static routine run() calls with the stored fragment.
 */
package com.dortalor.pdf.reader.action;

import com.dortalor.pdf.reader.presentation.pdf_reader.PdfReaderFragment;

public final class PdfReaderRunnable implements Runnable {
    // Chọn callback của fragment sẽ được chạy
    public final int classId;
    public final PdfReaderFragment fragment;

    public PdfReaderRunnable(PdfReaderFragment pdfReaderFragment, int i2) {
        this.classId = i2;
        this.fragment = pdfReaderFragment;
    }

    @Override
    public final void run() {
        int id = this.classId;
        PdfReaderFragment pdfReaderFragment = this.fragment;
        // Ids 0 to 4 each pick one routine; any other value, negatives included, runs
        // onDocumentChange, so an unknown id never fails here.
        switch (id) {
            case 0:
                PdfReaderFragment.runDocumentScrollReset(pdfReaderFragment);
                return;
            case 1:
                PdfReaderFragment.runHandleEvent(pdfReaderFragment);
                return;
            case 2:
                PdfReaderFragment.runHideToolbar(pdfReaderFragment);
                return;
            case 3:
                PdfReaderFragment.runShowToolbar(pdfReaderFragment);
                return;
            case 4:
                PdfReaderFragment.runRestorePage(pdfReaderFragment);
                return;
            default:
                PdfReaderFragment.onDocumentChange(pdfReaderFragment);
                return;
        }
    }
}
