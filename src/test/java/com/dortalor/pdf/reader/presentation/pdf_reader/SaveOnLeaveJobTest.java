/*
 * Opens a one-page PDF in edit mode, switches to draw mode and draws one stroke of five touch
 * events on the reader. It waits for the stroke to become an annotation on the page, then presses
 * back on the edit toolbar. When the not-saved dialog shows, it checks that nothing is in the file
 * yet, taps save, and waits for one Ink annotation to be written into the PDF.
 */
package com.dortalor.pdf.reader.presentation.pdf_reader;

import static com.dortalor.pdf.reader.presentation.ToolScreens.dialogView;
import static com.dortalor.pdf.reader.presentation.ToolScreens.find;
import static com.dortalor.pdf.reader.presentation.ToolScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.os.SystemClock;
import android.view.MotionEvent;

import com.dortalor.android.control.PageView;
import com.dortalor.android.control.ReaderView;
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;
import com.dortalor.pdf.reader.widget.dialog.NotSavedFileDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import com.dortalor.pdf.reader.presentation.ToolScreens;

/** Leaving the editor with an unsaved stroke asks to save; saving writes the stroke into the PDF. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi", shadows = ReaderJobs.PdfiumByPdfBox.class)
public class SaveOnLeaveJobTest {

    @Test
    public void leavingAsksToSaveAndSaves() throws Exception {
        File pdf = ReaderJobs.writePdf("leave.pdf", 1, null);
        PdfReaderFragment fragment = ReaderJobs.openEditing(pdf);
        ToolScreens.tap(fragment.requireView().findViewById(R.id.btnDraw));
        ReaderView reader = fragment.pdfReaderController.readerView;
        waitFor("draw mode", () -> reader.getMMode() == ReaderView.Mode.DRAW);
        PageView page = (PageView) reader.getDisplayedView();
        long t = SystemClock.uptimeMillis();
        // Sends a down, three moves and an up, 20 ms apart, from x = page left + 200 to page left
        // + 360 at y = page top + 300; the offsets by the page's position keep the stroke on the
        // page in the reader's coordinates.
        for (int i = 0; i <= 4; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 4 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            reader.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, action, page.getLeft() + 200 + 40 * i, page.getTop() + 300, 0));
        }
        waitFor("the stroke is added", () -> page.pdfAnnotations.size() == 1);

        ToolScreens.tap(fragment.getToolbarEdit().btnBack);
        waitFor("the not-saved dialog asks", () -> find(fragment.requireActivity(), NotSavedFileDialog.class) != null);
        // While the dialog asks, the stroke must still be unsaved: the file on disk has no Ink
        // annotation.
        assertEquals(0, ReaderJobs.saved(pdf, 0, "Ink").size());
        NotSavedFileDialog dialog = find(fragment.requireActivity(), NotSavedFileDialog.class);
        // dialogView finds the save button inside the dialog's view, so the tap below reaches it.
        assertNotNull(dialogView(dialog, R.id.btnSave));
        ToolScreens.tap(dialogView(dialog, R.id.btnSave));

        waitFor("the stroke is saved", () -> ReaderJobs.saved(pdf, 0, "Ink").size() == 1);
    }
}
