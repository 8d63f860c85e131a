/*
 * Runs undo or redo against the PDF document held by a PdfReaderController. execute does the
 * document work, and run only invokes the completion callback, whatever the kind. Each document
 * step is skipped without error when no core is loaded or the loaded document is not a
 * PDFDocument. The undo path also edits the displayed page's stroke list and overlay.
 */
package com.ralrono.pdfview;

import android.view.View;

import com.dortalor.android.control.PdfReaderController;
import com.dortalor.android.control.PageView;
import com.dortalor.android.control.ReaderView;
import com.dortalor.android.libpdf.Document;
import com.dortalor.android.libpdf.PDFDocument;
import com.dortalor.android.viewer.IKPdfCore;

import java.util.ArrayList;

// Kind 0 redoes the last change; any other kind undoes it and drops the last drawn stroke.
public final class UndoRedoTask extends ViewTask {
    public final int kind;
    public final PdfReaderController readerState;
    /**
     * Invoked by run, so it must be non-null by then.
     */
    public final Runnable callback;

    /**
     * taskKind is stored as given; both branches assign the same fields.
     */
    public UndoRedoTask(PdfReaderController pdfReaderController, Runnable onComplete, int taskKind) {
        super();
        this.kind = taskKind;
        switch (taskKind) {
            case 1:
                this.readerState = pdfReaderController;
                this.callback = onComplete;
                return;
            default:
                this.readerState = pdfReaderController;
                this.callback = onComplete;
                return;
        }
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // The kind makes no difference here: both branches just call the callback.
                this.callback.run();
                break;
            default:
                this.callback.run();
                break;
        }
    }

    @Override
    public final void execute() {
        switch (this.kind) {
            case 0:
                // A null core means no document is loaded, and the redo is then skipped.
                final IKPdfCore core0 = this.readerState.core;
                if (core0 != null) {
                    final Document doc0 = core0.document;
                    // Only PDFDocument offers redo and calculate; other Document types are passed
                    // over.
                    final PDFDocument pdfDoc0 = (PDFDocument) ((doc0 instanceof PDFDocument) ? doc0 : null);
                    if (pdfDoc0 != null) {
                        final PDFDocument pdfDoc = pdfDoc0;
                        pdfDoc.redo();
                        // calculate runs only when redo did, immediately after it.
                        pdfDoc.calculate();
                    }
                }
                break;
            default:
                // The undo path has three steps, each with its own guards, so a skipped step does
                // not stop the ones after it.
                final PdfReaderController readerState1 = this.readerState;
                final IKPdfCore core1 = readerState1.core;
                if (core1 != null) {
                    final Document doc1 = core1.document;
                    final PDFDocument pdfDoc1 = (PDFDocument) ((doc1 instanceof PDFDocument) ? doc1 : null);
                    if (pdfDoc1 != null) {
                        pdfDoc1.undo();
                    }
                }

                final ReaderView readerView1 = readerState1.readerView;
                final Object displayedView1 = (readerView1 != null) ? readerView1.getDisplayedView() : null;
                // Without a reader view, or with a displayed view that is not a PageView, the
                // stroke list stays as it is.
                final PageView view1 = (PageView) ((displayedView1 instanceof PageView) ? displayedView1 : null);
                if (view1 != null) {
                    ArrayList<?> drawing = view1.mDrawing;

                    // The emptiness check keeps the removal valid, since an empty list would give
                    // index 0 - 1 = -1 and throw.
                    if (drawing != null && !drawing.isEmpty()) {
                        final ArrayList<?> drawing1 = view1.mDrawing;
                        if (drawing1 != null) {
                            // Drops the newest stroke: with 3 strokes, index 2 is removed.
                            drawing1.remove(drawing1.size() - 1);
                        }
                        View overlayView = view1.overlayView;
                        if (overlayView != null) {
                            // Redraws the overlay so the removed stroke disappears from the
                            // screen.
                            overlayView.invalidate();
                        }
                    }
                }
                // core is read again, so calculate runs last, after both the undo and the stroke
                // removal.
                final IKPdfCore core2 = readerState1.core;
                if (core2 != null) {
                    final Document doc2 = core2.document;
                    final PDFDocument pdfDoc2 = (PDFDocument) ((doc2 instanceof PDFDocument) ? doc2 : null);
                    if (pdfDoc2 != null) {
                        pdfDoc2.calculate();
                    }
                }
                break;
        }
    }
}
