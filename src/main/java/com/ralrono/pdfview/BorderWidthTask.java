/*
 * Sets, as a percentage, the border width of the annotation selected on the page the reader shows,
 * then redraws it and notifies the reader view. execute makes the change, and run only refreshes
 * the displayed page. Both methods do nothing when the controller has no reader view, and the edit
 * is skipped when the shown view is not a PageView.
 */
package com.ralrono.pdfview;

import android.view.View;

import com.dortalor.android.control.PageView;
import com.dortalor.android.control.PdfReaderController;
import com.dortalor.android.control.ReaderView;
import com.dortalor.android.libpdf.PDFAnnotation;

import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.functions.Function0;

public final class BorderWidthTask extends ViewTask {

    public final PdfReaderController owner;

    /**
     * Share of the annotation's maximum width, where 100 means the full maximum.
     */
    public final float percent;

    public BorderWidthTask(PdfReaderController pdfReaderController, float percent) {
        this.owner = pdfReaderController;
        this.percent = percent;
    }

    @Override
    public final void execute() {
        PageView pageView;
        ReaderView readerView = this.owner.readerView;
        if (readerView != null) {
            float percent = this.percent;
            View displayedView = readerView.getDisplayedView();
            if (displayedView instanceof PageView) {
                pageView = (PageView) displayedView;
            } else {
                pageView = null;
            }
            if (pageView != null) {
                try {
                    int selectedIndex = pageView.selectedIndex;
                    // -1 means no annotation is selected. The size check below keeps a stale index
                    // from reading past the list.
                    if (selectedIndex != -1) {
                        CopyOnWriteArrayList annotations = pageView.pdfAnnotations;
                        try {
                            if (selectedIndex < annotations.size()) {
                                PDFAnnotation annotation = (PDFAnnotation) annotations.get(pageView.selectedIndex);
                                // Only annotations whose type code is 28 take the width; any other
                                // selection is left unchanged.
                                if (annotation.getType() == 28) {
                                    // Example: percent 25 and a maximum width of 8 give a border
                                    // width of 2. Percentages above 100 exceed the maximum.
                                    float borderWidth = (percent / 100.0f) * annotation.getMaxWidth();
                                    annotation.setBorderWidth(borderWidth);
                                    annotation.getMaxWidth();
                                    annotation.update();
                                    pageView.updateOutline(borderWidth, false);
                                    pageView.updateHqPatch(true);
                                }
                            }
                        } catch (Exception ignored) {
                        }
                    }
                } catch (Exception ignored) {
                }
            }
            // The callback fires whenever a reader view exists, even if nothing was selected or an
            // exception from the annotation calls was swallowed above.
            Function0 onAnnotationChanged = readerView.onAnnotationChanged;
            if (onAnnotationChanged != null) {
                onAnnotationChanged.invoke();
            }
        }
    }

    @Override
    public final void run() {
        PageView pageView;
        ReaderView readerView = this.owner.readerView;
        if (readerView != null) {

            View displayedView = readerView.getDisplayedView();

            if (displayedView instanceof PageView) {
                pageView = (PageView) displayedView;
            } else {
                pageView = null;
            }

            if (pageView != null) {
                pageView.refreshPage();
            }
        }
    }
}
