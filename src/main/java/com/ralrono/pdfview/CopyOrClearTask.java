/*
 * Handles the confirm action of the PDF reader according to the core's current mode. Copy and
 * markup modes hand off to applyAcceptMode. DELETE and NONE remove the selected annotation from
 * the displayed page, then call the controller's onClose handler with true.
 */
package com.ralrono.pdfview;

import android.view.View;

import com.dortalor.android.control.PageView;
import com.dortalor.android.control.PdfCoreMode;
import com.dortalor.android.control.PdfReaderController;
import com.dortalor.android.control.ReaderView;
import com.dortalor.android.viewer.IKPdfCore;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CopyOrClearTask extends Action {

    public final PdfReaderController owner;

    public CopyOrClearTask(PdfReaderController pdfReaderController) {
        this.owner = pdfReaderController;
    }

    @Override
    public final void execute() {
        PageView pageView;
        PdfReaderController pdfReaderController = this.owner;
        IKPdfCore pdfCore = pdfReaderController.core;
        // COPY and the markup modes apply the accept mode. DELETE and NONE delete the selected
        // annotation. Any other mode, or a null core, does nothing.
        PdfCoreMode mode = pdfCore != null ? pdfCore.mode : null;
        if (mode == PdfCoreMode.COPY || mode == PdfCoreMode.HIGHLIGHT || mode == PdfCoreMode.UNDERLINE || mode == PdfCoreMode.STRIKE) {
            PdfReaderController.applyAcceptMode(pdfReaderController);
        } else if ((pdfCore != null ? pdfCore.mode : null) == PdfCoreMode.DELETE  || (pdfCore != null ? pdfCore.mode : null) == PdfCoreMode.NONE) {
            ReaderView readerView = pdfReaderController.readerView;
            View displayedView;
            if (readerView != null) {
                displayedView = readerView.getDisplayedView();
            } else {
                displayedView = null;
            }
            if (displayedView instanceof PageView) {
                pageView = (PageView) displayedView;
            } else {
                pageView = null;
            }
            // When the shown view is not a PageView, nothing is deleted but onClose is still
            // invoked.
            if (pageView != null) {
                // The page number comes from the controller while the index comes from the
                // PageView, so both must refer to the same page.
                int currentPage = pdfReaderController.getCurrentPage();
                int selectedIndex = pageView.selectedIndex;
                if (selectedIndex != -1) {
                    // Annotations are listed in reverse order relative to the core's indices.
                    int reversedIndex = pageView.pdfAnnotations.size() - selectedIndex - 1;
                    pageView.core.deleteAnnotation(currentPage, reversedIndex);
                    // The list is reloaded so it matches the core after the delete. The selection
                    // is then reset to -1 and null, so a later task sees nothing selected.
                    pageView.reloadAnnotations();
                    pageView.selectedIndex = -1;
                    pageView.selectedAnnotation = null;
                    pageView.refreshValidBitmap();
                    pageView.updateHqPatch(true);
                    pageView.setItemSelectBox(null);
                    pageView.setItemSelectBox(null);
                }
            }
            // Only the delete branch reaches this call; the copy and markup branch never invokes
            // onClose.
            Function1<? super Boolean, Unit> pdfReaderActionHandler = pdfReaderController.onClose;
            if (pdfReaderActionHandler != null) {
                pdfReaderActionHandler.invoke(Boolean.TRUE);
                return;
            }
        }
    }

}
