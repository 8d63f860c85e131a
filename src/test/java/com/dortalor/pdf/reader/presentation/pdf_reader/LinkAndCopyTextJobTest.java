/*
 * Exercises link taps and copy mode on the reader. Each test writes a PDF, in some cases adds a
 * link annotation with PDFBox, and opens it through open(), which also stores the fragment and
 * controller fields. Touches go through touch(), which maps page points on a 300 by 400 page to
 * view pixels. The copy test selects text by dragging and renders the page so the overlay lays out
 * its popup bounds. It then taps the popup and reads the clipboard.
 */
package com.dortalor.pdf.reader.presentation.pdf_reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.dortalor.android.control.PageView;
import com.dortalor.android.control.PdfReaderController;
import com.dortalor.android.control.ReaderView;
import com.dortalor.android.control.PdfCoreMode;
import com.dortalor.pdf.reader.databinding.FragmentPdfReaderBinding;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle;
import com.tom_roush.pdfbox.pdmodel.interactive.action.PDActionGoTo;
import com.tom_roush.pdfbox.pdmodel.interactive.action.PDActionURI;
import com.tom_roush.pdfbox.pdmodel.interactive.annotation.PDAnnotationLink;
import com.tom_roush.pdfbox.pdmodel.interactive.documentnavigation.destination.PDPageFitDestination;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import com.dortalor.pdf.reader.presentation.ToolScreens;

/** A tap on an internal link moves to its page; text dragged over in copy mode reaches the clipboard. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@FixMethodOrder(MethodSorters.NAME_ASCENDING) // the web-link tap toggles full screen, which carries over to the next reader this process opens, so it runs last
@Config(qualifiers = "w360dp-h720dp-xhdpi", shadows = ReaderJobs.PdfiumByPdfBox.class)
public class LinkAndCopyTextJobTest {

    /**
     * These fields are set by open() and used by touch() and the assertions, so each test calls
     * open() first.
     */
    private PdfReaderFragment fragment;
    private PdfReaderController controller;

    private void open(File pdf) throws Exception {
        PdfReaderActivity activity = ReaderJobs.open(ReaderJobs.item(pdf)).get();
        assertTrue(ReaderJobs.await(() -> ReaderJobs.fragment(activity) != null));
        fragment = ReaderJobs.fragment(activity);
        assertTrue(ReaderJobs.await(() -> fragment.pdfReaderController != null && fragment.pdfReaderController.readerView != null
                && fragment.pdfReaderController.readerView.getDisplayedView() instanceof PageView));
        controller = fragment.pdfReaderController;
    }

    /** A touch on the reader at page point (x, y), in points from the page's top left. */
    private void touch(int action, float x, float y) {
        PageView page = (PageView) controller.readerView.getDisplayedView();
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action,
                page.getLeft() + x * page.getWidth() / 300f, page.getTop() + y * page.getHeight() / 400f, 0);
        // The event goes straight to onTouchEvent, skipping dispatch. It is recycled afterwards
        // because it came from obtain.
        controller.readerView.onTouchEvent(event);
        event.recycle();
    }

    @Test
    public void followsAnInternalLink() throws Exception {
        File pdf = ReaderJobs.writePdf("links.pdf", 3, null);
        try (PDDocument doc = PDDocument.load(pdf)) {
            PDPageFitDestination destination = new PDPageFitDestination();
            destination.setPage(doc.getPage(2));
            PDActionGoTo goTo = new PDActionGoTo();
            goTo.setDestination(destination);
            PDAnnotationLink link = new PDAnnotationLink();
            // PDRectangle takes lower-left x, y, width and height. The link spans x 40 to 160 and
            // y 340 to 370 in PDF space, which is 30 to 60 from the top of a 400-point page.
            link.setRectangle(new PDRectangle(40, 340, 120, 30));
            link.setAction(goTo);
            doc.getPage(0).getAnnotations().add(link);
            doc.save(pdf);
        }
        open(pdf);
        assertTrue(ReaderJobs.await(() -> ((PageView) controller.readerView.getDisplayedView()).getMLinks() != null
                && ((PageView) controller.readerView.getDisplayedView()).getMLinks().length == 1));

        // Page point (80, 45), measured from the top, lies inside that box; DOWN followed by UP
        // makes a tap.
        touch(MotionEvent.ACTION_DOWN, 80, 45);
        touch(MotionEvent.ACTION_UP, 80, 45);
        assertTrue(ReaderJobs.await(() -> controller.getCurrentPage() == 2));
    }

    @Test
    public void staysOpenWhenNoAppOpensAWebLink() throws Exception {
        // With activity checking on, Robolectric throws when no installed activity resolves an
        // intent passed to startActivity.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true); // this device has no browser
        File pdf = ReaderJobs.writePdf("web.pdf", 2, null);
        try (PDDocument doc = PDDocument.load(pdf)) {
            PDActionURI web = new PDActionURI();
            web.setURI("https://example.com/");
            PDAnnotationLink link = new PDAnnotationLink();
            link.setRectangle(new PDRectangle(40, 340, 120, 30));
            link.setAction(web);
            doc.getPage(0).getAnnotations().add(link);
            doc.save(pdf);
        }
        open(pdf);
        assertTrue(ReaderJobs.await(() -> ((PageView) controller.readerView.getDisplayedView()).getMLinks() != null
                && ((PageView) controller.readerView.getDisplayedView()).getMLinks().length == 1));

        touch(MotionEvent.ACTION_DOWN, 80, 45);
        touch(MotionEvent.ACTION_UP, 80, 45);
        ReaderJobs.idle();
        // The reader must survive the failed launch and stay on page 0.
        assertFalse(fragment.requireActivity().isFinishing());
        assertEquals(0, controller.getCurrentPage());
        // Checking is turned back off so that later tests in this process start activities without
        // it.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);
    }

    @Test
    public void copiesTheSelectedText() throws Exception {
        open(ReaderJobs.writePdf("copy.pdf", 1, null));
        FragmentPdfReaderBinding binding = (FragmentPdfReaderBinding) fragment.getBinding();
        ToolScreens.tap(binding.btnEdit);
        // Copy is reached through the edit panel; both the view mode SELECT and the core mode COPY
        // must be set before dragging.
        ToolScreens.tap(binding.bottomAnnotationLayout.btnCopy);
        assertTrue(ReaderJobs.await(() -> controller.readerView.getMMode() == ReaderView.Mode.SELECT
                && controller.core.mode == PdfCoreMode.COPY));

        touch(MotionEvent.ACTION_DOWN, 30, 30);
        // The drag runs along y = 60, from x 40 to 200 in steps of 40, across the first text line.
        for (int x = 40; x <= 200; x += 40) touch(MotionEvent.ACTION_MOVE, x, 60);
        touch(MotionEvent.ACTION_UP, 200, 60);
        PageView page = (PageView) controller.readerView.getDisplayedView();
        Bitmap bitmap = Bitmap.createBitmap(page.getWidth(), page.getHeight(), Bitmap.Config.ARGB_8888);
        // The page is drawn on each poll so the overlay computes tempBounds, the popup's rectangle
        // in view pixels.
        assertTrue(ReaderJobs.await(() -> {
            page.draw(new Canvas(bitmap));
            return page.getPageViewExt().tempBounds != null && !page.getPageViewExt().tempBounds.isEmpty();
        }));

        RectF popup = page.getPageViewExt().tempBounds;
        // The popup's center is converted back to page points, because touch() takes points.
        float x = popup.centerX() * 300f / page.getWidth(), y = popup.centerY() * 400f / page.getHeight();
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard must hold the page's text "Page 1 text".
        assertTrue(ReaderJobs.await(() -> clipboard.hasPrimaryClip()
                && clipboard.getPrimaryClip().getItemAt(0).getText().toString().contains("Page 1 text")));
    }
}
