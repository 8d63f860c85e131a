/*
 * Opens a three-page PDF the way the app does, checks that the controller reports three pages and
 * waits until the first page view actually draws dark pixels. It scrolls down one page height at a
 * time and waits for the current page to follow. On the third page it checks that the drawn view
 * is darker than the first, in line with writePdf's box growing taller with each page.
 */
package com.dortalor.pdf.reader.presentation.pdf_reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import com.dortalor.android.control.PageView;
import com.dortalor.android.control.PdfReaderController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** A PDF opened from its DOCUMENT_ITEM is read page by page, the pages drawn from the file. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi", shadows = ReaderJobs.PdfiumByPdfBox.class)
public class ReadPdfJobTest {

    /** Dark pixels of the view as drawn: page i's box is (1 + i) times as tall as page 0's. */
    private static int darkPixels(View view) {
        // A view that is not yet laid out has zero size, and Bitmap.createBitmap rejects zero
        // dimensions, so it counts as having no dark pixels.
        if (view.getWidth() == 0 || view.getHeight() == 0) return 0;
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        view.draw(new Canvas(bitmap));
        int dark = 0;
        // Only every second pixel in each direction is sampled, a quarter of the bitmap; a red
        // value below 64 counts as dark against the white background filled above.
        for (int y = 0; y < bitmap.getHeight(); y += 2)
            for (int x = 0; x < bitmap.getWidth(); x += 2)
                if (Color.red(bitmap.getPixel(x, y)) < 64) dark++;
        return dark;
    }

    @Test
    public void readsPageByPage() throws Exception {
        PdfReaderActivity activity = ReaderJobs.open(ReaderJobs.item(ReaderJobs.writePdf("three.pdf", 3, null))).get();
        assertTrue(ReaderJobs.await(() -> ReaderJobs.fragment(activity) != null));
        PdfReaderFragment fragment = ReaderJobs.fragment(activity);
        assertTrue(ReaderJobs.await(() -> fragment.pdfReaderController != null && fragment.pdfReaderController.readerView != null));
        PdfReaderController controller = fragment.pdfReaderController;
        assertEquals(3, controller.getPageCount());
        assertTrue(ReaderJobs.await(() -> controller.readerView.getDisplayedView() instanceof PageView
                && darkPixels(controller.readerView.getDisplayedView()) > 0));
        int first = darkPixels(controller.readerView.getDisplayedView());

        for (int page = 1; page < 3; page++) {
            int target = page;
            // Scrolling by the displayed page's height brings the next page in; each pass waits
            // for the current page to reach the target before scrolling again.
            controller.readerView.scrollBy(0, controller.readerView.getDisplayedView().getHeight());
            assertTrue("page " + page, ReaderJobs.await(() -> controller.getCurrentPage() == target));
        }
        PageView third = (PageView) controller.readerView.getDisplayedView();
        assertEquals(2, third.page);
        // Page 2's box is 40 + 40 × 2 = 120 points tall against 40 on page 0, three times as tall;
        // the text line is alike on both pages, so more than twice the first count is asked for
        // rather than three times.
        assertTrue(ReaderJobs.await(() -> darkPixels(third) > 2 * first));
    }
}
