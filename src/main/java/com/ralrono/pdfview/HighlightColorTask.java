/*
 * Recolors the annotation selected on the page the reader shows, but only when its type code is
 * 28, then calls the reader view's change callback. run is empty, so only execute has any effect.
 */
package com.ralrono.pdfview;

import android.graphics.Color;
import android.view.View;

import com.dortalor.android.control.PageView;
import com.dortalor.android.control.PdfReaderController;
import com.dortalor.android.control.ReaderView;
import com.dortalor.android.libpdf.PDFAnnotation;

import kotlin.jvm.functions.Function0;

public final class HighlightColorTask extends ViewTask {

    public final PdfReaderController owner;
    public final int color;

    public HighlightColorTask(PdfReaderController pdfReaderController, int color) {
        this.owner = pdfReaderController;
        this.color = color;
    }

    @Override
    public final void execute() {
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
                int selectedIndex = pageView.selectedIndex;
                // -1 means nothing is selected; any other value indexes straight into the
                // annotation list.
                if (selectedIndex != -1) {
                    PDFAnnotation annotation = pageView.pdfAnnotations.get(selectedIndex);

                    if (annotation.getType() == 28) {
                        int color = this.color;
                        // The packed color is split into red, green and blue scaled to 0 to 1, and
                        // alpha is dropped. For example, 0xFFFF8000 becomes 1.0, about 0.502 and
                        // 0.0.
                        annotation.setColor(new float[]{Color.red(color) / 255.0f, Color.green(color) / 255.0f, Color.blue(color) / 255.0f});
                        annotation.update();
                        pageView.refreshPage();
                    }
                }
            }
            // Runs whenever a reader view exists, even if no annotation changed.
            Function0 changeCallback = readerView.onAnnotationChanged;
            if (changeCallback != null) {
                changeCallback.invoke();
            }
        }
    }

    @Override
    public final void run() {
    }
}
