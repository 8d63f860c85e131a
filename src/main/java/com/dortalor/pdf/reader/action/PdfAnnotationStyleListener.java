/*
 * Applies color and thickness choices from a style picker to the PDF reader, with the action
 * chosen by the reader view's current mode through ReaderModeSwitchMap. In the mode mapped to case
 * 1, the change goes to the controller's task queue as a highlight-color or border-width task, and
 * the queue is started first if it is not running. In the mode mapped to case 2, the selected text
 * annotation on the displayed page is edited in place, the page is redrawn, and the edited
 * annotation is pushed to the reader view model. Other modes only enable the Done button.
 */
package com.dortalor.pdf.reader.action;

import android.graphics.Color;
import android.graphics.Point;
import android.graphics.RectF;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import com.tallator.viewer.TaskQueue;
import com.ralrono.pdfview.BorderWidthTask;
import com.ralrono.pdfview.HighlightColorTask;
import com.ralrono.pdfview.IndexChangeListener;
import com.rendarix.ui.ThicknessListener;
import com.dortalor.android.control.PageView;
import com.dortalor.android.control.PdfReaderController;
import com.dortalor.android.control.ReaderView;
import com.dortalor.android.libpdf.PDFAnnotation;
import com.dortalor.android.libpdf.PDFAnnotationDataKt;
import com.dortalor.android.libpdf.Rect;
import com.dortalor.pdf.reader.presentation.pdf_reader.PdfReaderFragment;

import java.util.concurrent.CopyOnWriteArrayList;

public final class PdfAnnotationStyleListener implements ThicknessListener {
    public final PdfReaderFragment fragment;

    public PdfAnnotationStyleListener(PdfReaderFragment pdfReaderFragment) {
        this.fragment = pdfReaderFragment;
    }

    @Override
    public final void onColorSelected(int color) {
        PDFAnnotation pdfAnnotation = null;
        PdfReaderFragment pdfReaderFragment = this.fragment;
        // Done is enabled before the mode is known, so even a choice that edits nothing leaves it
        // enabled.
        pdfReaderFragment.getToolbarEdit().btnDone.setEnabled(true);
        PdfReaderController controller = pdfReaderFragment.pdfReaderController;
        ReaderView readerView = controller != null ? controller.readerView : null;
        ReaderView.Mode mMode = readerView != null ? readerView.getMMode() : null;
        // A missing controller, reader view or mode yields -1, and any mode without a table entry
        // yields 0; neither matches a handled case, so the method returns early.
        int modeCase = mMode == null ? -1 : ReaderModeSwitchMap.$SwitchMap$com$dortalor$android$control$ReaderView$Mode[mMode.ordinal()];
        if (modeCase != 1) {
            if (modeCase == 2) {
                if (controller != null) {
                    View displayedView = readerView != null ? readerView.getDisplayedView() : null;
                    // Anything other than a PageView is treated as no page, which ends the edit.
                    if (true ^ (displayedView instanceof PageView)) {
                        displayedView = null;
                    }
                    PageView pageView = (PageView) displayedView;
                    if (pageView != null) {
                        int selectedIndex = pageView.selectedIndex;
                        // A selectedIndex of -1 skips the edit, the redraw and the view-model
                        // update.
                        if (selectedIndex != -1) {
                            CopyOnWriteArrayList<PDFAnnotation> pdfAnnotations = pageView.pdfAnnotations;
                            if (selectedIndex < pdfAnnotations.size()) {
                                Object selectedEntry = pdfAnnotations.get(pageView.selectedIndex);
                                Intrinsics.checkNotNullExpressionValue(selectedEntry, "get(...)");
                                PDFAnnotation selected = (PDFAnnotation) selectedEntry;
                                // Only annotation types 13 and 2 take a color here; other selected
                                // types keep their look, but the page is still redrawn.
                                if (selected.getType() == 13 || selected.getType() == 2) {
                                    // Channels are scaled from 0–255 to 0–1; for example 0xFF8000
                                    // gives {1.0, about 0.502, 0.0}, while the font name and the
                                    // current text size stay as they are.
                                    float[] rgb = {Color.red(color) / 255.0f, Color.green(color) / 255.0f, Color.blue(color) / 255.0f};
                                    selected.setDefaultAppearance("NotoSans", selected.getTextSize(), rgb);
                                    selected.update();
                                }
                            }
                            pageView.reloadAnnotations();
                            pageView.refreshPage();
                            pageView.updateHqPatch(true);
                            // The entry is read again after the reload, and that instance is the
                            // one converted and sent to the view model.
                            pdfAnnotation = pdfAnnotations.get(pageView.selectedIndex);
                        }
                    }
                    if (pdfAnnotation != null) {
                        pdfReaderFragment.getPdfReaderViewModel().updatePdfAnnotation(PDFAnnotationDataKt.toPDFAnnotationData(pdfAnnotation));
                        return;
                    }
                    return;
                }
                return;
            }
            return;
        }
        if (controller != null) {
            TaskQueue taskQueue = controller.taskQueue;
            // The queue is started only if it has not started yet, and the task is then enqueued
            // from a fresh read of the field.
            if (taskQueue != null && !taskQueue.getStarted()) {
                taskQueue.start();
            }
            TaskQueue queue = controller.taskQueue;
            if (queue != null) {
                queue.enqueue(new HighlightColorTask(controller, color));
            }
        }
    }

    @Override
    public final void onDismiss() {
    }

    /**
     * Only the progress callback below acts on thickness; the final value reported here is
     * ignored, as is closing the picker above.
     */
    @Override
    public final void onThicknessChanged(int newSize) {
    }

    @Override
    public final void onThicknessProgress(int styleSize, boolean fromUser) {
        PDFAnnotation pdfAnnotation = null;
        PdfReaderFragment pdfReaderFragment = this.fragment;
        pdfReaderFragment.getToolbarEdit().btnDone.setEnabled(true);
        PdfReaderController controller = pdfReaderFragment.pdfReaderController;
        ReaderView readerView = controller != null ? controller.readerView : null;
        ReaderView.Mode mMode = readerView != null ? readerView.getMMode() : null;
        int modeCase = mMode == null ? -1 : ReaderModeSwitchMap.$SwitchMap$com$dortalor$android$control$ReaderView$Mode[mMode.ordinal()];
        if (modeCase != 1) {
            // Only user-driven progress edits an annotation, while case 1 below still runs for
            // programmatic progress too.
            if (modeCase == 2 && fromUser) {
                if (controller != null) {
                    View displayedView = readerView != null ? readerView.getDisplayedView() : null;
                    if (!(displayedView instanceof PageView)) {
                        displayedView = null;
                    }
                    PageView pageView = (PageView) displayedView;
                    if (pageView != null) {
                        int selectedIndex = pageView.selectedIndex;
                        if (selectedIndex != -1) {
                            CopyOnWriteArrayList<PDFAnnotation> pdfAnnotations = pageView.pdfAnnotations;
                            if (selectedIndex < pdfAnnotations.size()) {
                                PDFAnnotation selected;
                                // A selectedAnnotation of type 2 takes precedence over the list
                                // entry at selectedIndex, so that annotation is the one resized.
                                if (pageView.selectedAnnotation == null || pageView.selectedAnnotation.getType() != 2) {
                                    selected = pdfAnnotations.get(pageView.selectedIndex);
                                } else {
                                    selected = pageView.selectedAnnotation;
                                    Intrinsics.checkNotNull(selected);
                                }
                                if (selected.getType() == 13 || selected.getType() == 2) {
                                    pageView.setTextSize(styleSize);
                                    float textSize = selected.getTextSize();
                                    // sizeRatio is new size over old size, so 18 over 12 gives
                                    // 1.5; an old size of 0 would give infinity or NaN, so it
                                    // falls back to 1.
                                    float sizeRatio = styleSize / textSize;
                                    if (textSize == 0.0f) {
                                        sizeRatio = 1.0f;
                                    }
                                    Point size = pageView.mSize;
                                    // Converts view pixels to page units: with mSourceScale 2, a
                                    // view 1000 wide and mSize.x 1000, sourceScale is 2; when
                                    // mSize is null the divisor is 1.
                                    float sourceScale = (pageView.mSourceScale * pageView.getWidth()) / (size != null ? size.x : 1.0f);
                                    String contents = selected.getContents();
                                    Intrinsics.checkNotNullExpressionValue(contents, "getContents(...)");
                                    RectF rectF = pageView.measureTextBox(contents, styleSize, true);
                                    // The measured box grows by its own size times the ratio: a
                                    // box 100 wide with ratio 1.5 has its right edge moved by 150,
                                    // ending 250 wide; the bottom grows the same way.
                                    rectF.right = (rectF.width() * sizeRatio) + rectF.right;
                                    rectF.bottom = (rectF.height() * sizeRatio) + rectF.bottom;
                                    pageView.selectedRect.set(rectF);
                                    // The view keeps the box in view pixels, while the annotation
                                    // gets it divided by sourceScale, so a left edge of 40 becomes
                                    // 20 when sourceScale is 2.
                                    selected.setRect(new Rect(rectF.left / sourceScale, rectF.top / sourceScale, rectF.right / sourceScale, rectF.bottom / sourceScale));
                                    selected.setTextSize(styleSize);
                                    // The font is set to NotoSans at the new size, and the color
                                    // is carried over from the current appearance.
                                    selected.setDefaultAppearance("NotoSans", styleSize, selected.getDefaultAppearance().getColor());
                                    selected.update();
                                    IndexChangeListener listener = pageView.resizeTextListener;
                                    if (listener != null) {
                                        listener.onIndexChanged(styleSize);
                                    }
                                }
                            }
                            pageView.reloadAnnotations();
                            pageView.refreshPage();
                            pageView.updateHqPatch(true);
                            // Unlike the color path, this one also calls updateOutline with 0 and
                            // false after the redraw.
                            pageView.updateOutline(0.0f, false);
                            pdfAnnotation = pdfAnnotations.get(pageView.selectedIndex);
                        }
                    }
                    if (pdfAnnotation != null) {
                        pdfReaderFragment.getPdfReaderViewModel().updatePdfAnnotation(PDFAnnotationDataKt.toPDFAnnotationData(pdfAnnotation));
                        return;
                    }
                    return;
                }
                return;
            }
            return;
        }
        // Case 1 defers work by 100 ms on the reader layout instead of editing an annotation.
        // The border width of the selected signature is set through the controller's task queue.
        pdfReaderFragment.getBinding().pdfReaderFrame.postDelayed(() -> {
            // The controller is read again when the delayed block runs, not captured earlier, so a
            // controller set to null within the 100 ms makes this a no-op.
            PdfReaderController readerController = pdfReaderFragment.pdfReaderController;
            if (readerController != null) {
                TaskQueue taskQueue = readerController.taskQueue;
                if (taskQueue != null && !taskQueue.getStarted()) {
                    taskQueue.start();
                }
                if (readerController.taskQueue != null) {
                    readerController.taskQueue.enqueue(new BorderWidthTask(readerController, (float) styleSize));
                }
            }
        }, 100L);
    }
}
