/*
 * Checks freehand drawing end to end. The test opens a one-page PDF in editing mode, switches the
 * ReaderView to DRAW, and feeds eleven synthetic touch events that form a straight stroke. It
 * waits for one in-memory annotation and taps Done. It then reads the saved file back, expects one
 * Ink annotation, and checks the first and last points of its InkList.
 */
package com.dortalor.pdf.reader.presentation.pdf_reader;

import static com.dortalor.pdf.reader.presentation.ToolScreens.waitFor;
import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;

import com.dortalor.android.control.PageView;
import com.dortalor.android.control.ReaderView;
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;
import com.tom_roush.pdfbox.cos.COSArray;
import com.tom_roush.pdfbox.cos.COSName;
import com.tom_roush.pdfbox.pdmodel.interactive.annotation.PDAnnotation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import com.dortalor.pdf.reader.presentation.ToolScreens;

/** A freehand stroke drawn in the annotate tab is saved into the PDF as ink along the stroke. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi", shadows = ReaderJobs.PdfiumByPdfBox.class)
public class FreehandDrawJobTest {

    @Test
    public void drawAndSave() throws Exception {
        File pdf = ReaderJobs.writePdf("draw.pdf", 1, null);
        PdfReaderFragment fragment = ReaderJobs.openEditing(pdf);
        ToolScreens.tap(fragment.requireView().findViewById(R.id.btnDraw));
        ReaderView reader = fragment.pdfReaderController.readerView;
        waitFor("draw mode", () -> reader.getMMode() == ReaderView.Mode.DRAW);

        // A stroke from page point (100, 200) to (200, 250), points counted from the top left.
        PageView page = (PageView) reader.getDisplayedView();
        // This factor turns page points into view pixels; every stroke coordinate below is
        // multiplied by it and offset by the page view's position.
        float scale = page.mSourceScale * page.getWidth() / page.mSize.x;
        long t = SystemClock.uptimeMillis();
        // Event 0 is DOWN, event 10 is UP and events 1 to 9 are MOVE, 20 ms apart. Each step adds
        // (10, 5) points, so the stroke runs from (100, 200) to (200, 250).
        for (int i = 0; i <= 10; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 10 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            reader.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, action,
                    page.getLeft() + (100 + 10 * i) * scale, page.getTop() + (200 + 5 * i) * scale, 0));
        }
        waitFor("the stroke is added", () -> page.pdfAnnotations.size() == 1);
        waitFor("done is enabled", () -> fragment.getToolbarEdit().btnDone.isEnabled());
        ToolScreens.tap(fragment.getToolbarEdit().btnDone);

        waitFor("the ink is saved", () -> ReaderJobs.saved(pdf, 0, "Ink").size() == 1);
        PDAnnotation ink = ReaderJobs.saved(pdf, 0, "Ink").get(0);
        float[] path = ((COSArray) ((COSArray) ink.getCOSObject().getDictionaryObject(COSName.getPDFName("InkList"))).getObject(0)).toFloatArray();
        // Eleven touch points give 22 floats, stored as x, y pairs.
        assertEquals(22, path.length);
        // The first and last points in PDF space (y up on a 400-point page).
        assertEquals(100, path[0], 2);
        // PDF y counts up from the bottom, so screen y 200 on a 400-point page stays 200. The
        // tolerance of 2 absorbs rounding through the scale.
        assertEquals(200, path[1], 2);
        // The last pair sits at indices 20 and 21; its y of 150 is 400 minus the top-down 250.
        assertEquals(200, path[20], 2);
        assertEquals(150, path[21], 2);
    }
}
