/*
 * Tests the highlight, underline and strike-out buttons, one after another. For each button the
 * test taps it and drags across the first text line through selectLine. It then taps the action
 * button the overlay draws and waits for the page's annotation count to reach 1, 2 and then 3.
 * Done then saves, and the file is read back for exactly one of each markup subtype. idle() mixes
 * short real sleeps with main-looper time so that work finishing on other threads can post its
 * results.
 */
package com.dortalor.pdf.reader.presentation.pdf_reader;

import static com.dortalor.pdf.reader.presentation.ToolScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.dortalor.android.control.PageView;
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.time.Duration;
import com.dortalor.pdf.reader.presentation.ToolScreens;

/** Text selected in the annotate tab is highlighted, underlined and struck out; saving writes the markups. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi", shadows = ReaderJobs.PdfiumByPdfBox.class)
public class MarkupTextJobTest {

    @Test
    public void highlightUnderlineStrikeOut() throws Exception {
        File pdf = ReaderJobs.writePdf("markup.pdf", 1, null);
        PdfReaderFragment fragment = ReaderJobs.openEditing(pdf);
        View root = fragment.requireView();

        int[] buttons = {R.id.btnHighlight, R.id.btnUnderline, R.id.btnStrikeThrough};
        for (int i = 0; i < buttons.length; i++) {
            ToolScreens.tap(root.findViewById(buttons[i]));
            idle();
            PageView page = (PageView) fragment.pdfReaderController.readerView.getDisplayedView();
            selectLine(fragment.pdfReaderController.readerView, page);
            // The count is copied into an effectively final local so the lambda can capture it.
            int count = i + 1;
            waitFor("markup " + count + " is made", () -> page.pdfAnnotations.size() == count);
        }
        ToolScreens.tap(fragment.getToolbarEdit().btnDone);

        // Strike-out is made last, so the wait is on it; the other two subtypes are then checked
        // directly.
        waitFor("the markups are saved", () -> ReaderJobs.saved(pdf, 0, "StrikeOut").size() == 1);
        assertEquals(1, ReaderJobs.saved(pdf, 0, "Highlight").size());
        assertEquals(1, ReaderJobs.saved(pdf, 0, "Underline").size());
    }

    /** Drags across "Page 1 text" (page points 40..120 x 36..52 from the top), then taps the selection's button. */
    private static void selectLine(View reader, PageView page) throws Exception {
        // This factor turns page points into view pixels.
        float scale = page.mSourceScale * page.getWidth() / page.mSize.x;
        // The drag starts and ends a few points outside the text box, 36 to 130 by 34 to 54, so it
        // covers the whole line.
        float x0 = page.getLeft() + 36 * scale, y0 = page.getTop() + 34 * scale;
        float x1 = page.getLeft() + 130 * scale, y1 = page.getTop() + 54 * scale;
        long t = SystemClock.uptimeMillis();
        reader.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
        for (int i = 1; i <= 5; i++) {
            reader.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, MotionEvent.ACTION_MOVE,
                    x0 + (x1 - x0) * i / 5, y0 + (y1 - y0) * i / 5, 0));
        }
        reader.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x1, y1, 0));
        idle();
        // The overlay draws the selection's action button; the user taps it.
        page.draw(new Canvas(Bitmap.createBitmap(page.getWidth(), page.getHeight(), Bitmap.Config.ARGB_8888)));
        RectF button = page.getPageViewExt().tempBounds;
        long u = SystemClock.uptimeMillis();
        // tempBounds is in the page view's coordinates, so the page's offset is added to get
        // reader coordinates.
        float cx = page.getLeft() + button.centerX(), cy = page.getTop() + button.centerY();
        reader.dispatchTouchEvent(MotionEvent.obtain(u, u, MotionEvent.ACTION_DOWN, cx, cy, 0));
        reader.dispatchTouchEvent(MotionEvent.obtain(u, u + 50, MotionEvent.ACTION_UP, cx, cy, 0));
    }

    /**
     * Runs three rounds, each a 100 ms real sleep followed by 500 ms of looper time.
     */
    private static void idle() throws InterruptedException {
        for (int k = 0; k < 3; k++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
    }
}
