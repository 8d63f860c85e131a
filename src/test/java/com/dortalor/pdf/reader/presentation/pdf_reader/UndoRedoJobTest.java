/*
 * Exercises the reader's edit mode end to end by sending raw touch events to the ReaderView and
 * tapping toolbar buttons. A highlight is drawn, undone and redone, then two text boxes are added,
 * the first recoloured and resized, the second deleted. Page-point coordinates become view pixels
 * through a scale taken from the displayed PageView, and button and handle positions come from the
 * page's and frame's rects once a draw pass has set them. Done saves the page, and the saved PDF
 * is read back to check annotation counts, the box's text, its colour string and its width.
 */
package com.dortalor.pdf.reader.presentation.pdf_reader;

import static com.dortalor.pdf.reader.presentation.ToolScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dortalor.android.control.AnnotationEditView;
import com.dortalor.android.control.PageView;
import com.dortalor.android.control.ReaderView;
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;
import com.dortalor.pdf.reader.databinding.LayoutToolbarEditBinding;
import com.dortalor.pdf.reader.presentation.widget.FrameAddTextView;
import com.google.android.material.tabs.TabLayout;
import com.tom_roush.pdfbox.cos.COSName;
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle;
import com.tom_roush.pdfbox.pdmodel.interactive.annotation.PDAnnotation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import com.dortalor.pdf.reader.presentation.ToolScreens;

/**
 * A highlight undone and redone from the edit toolbar (the annotate tab's markups are what
 * the reader counts as undoable); in the edit tab a text box recoloured from its frame's Color, resized by
 * its handle, another deleted by its frame's Delete; all saved into the PDF.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi", shadows = ReaderJobs.PdfiumByPdfBox.class)
public class UndoRedoJobTest {

    @Test
    public void recolourResizeDeleteUndoRedo() throws Exception {
        File pdf = ReaderJobs.writePdf("undo.pdf", 1, null);
        PdfReaderFragment fragment = ReaderJobs.openEditing(pdf);
        View root = fragment.requireView();
        ReaderView reader = fragment.pdfReaderController.readerView;
        PageView page = (PageView) reader.getDisplayedView();
        // Pixels per page point; with scale 2, a point 36 to the right of the page edge lands 72
        // pixels right of page.getLeft().
        float scale = page.mSourceScale * page.getWidth() / page.mSize.x;
        LayoutToolbarEditBinding toolbar = fragment.getToolbarEdit();

        // Annotate tab: highlight "Page 1 text" (page points 40..120 x 36..52), undo it, redo it.
        ToolScreens.tap(root.findViewById(R.id.btnHighlight));
        ReaderJobs.idle();
        // Starts 4 points left of and 2 above the text and spans 94 by 20 points, ending at 130,
        // 54, so the drag covers 40..120 x 36..52 with a margin on every side.
        drag(reader, page.getLeft() + 36 * scale, page.getTop() + 34 * scale, 94 * scale, 20 * scale);
        // Bounds of the accept button drawn for the pending selection, relative to the page view;
        // tapping its centre commits the highlight.
        RectF accept = page.getPageViewExt().tempBounds;
        tap(reader, page.getLeft() + accept.centerX(), page.getTop() + accept.centerY());
        waitFor("the highlight is made", () -> page.pdfAnnotations.size() == 1);
        waitFor("undo is offered", () -> toolbar.btnUndo.isEnabled() && toolbar.btnUndo.isShown());
        ToolScreens.tap(toolbar.btnUndo);
        // Undo must both clear the annotation and enable redo.
        waitFor("the highlight is undone", () -> page.pdfAnnotations.isEmpty() && toolbar.btnRedo.isEnabled());
        ToolScreens.tap(toolbar.btnRedo);
        waitFor("the highlight is back", () -> page.pdfAnnotations.size() == 1);

        // Edit tab: a text box, recoloured from its frame's Color with the palette's blue (#2020f0).
        ReaderJobs.findView(root, TabLayout.class).getTabAt(1).select();
        waitFor("the edit tab shows", () -> root.findViewById(R.id.btnAddText).isShown());
        addText(fragment, "Kept box");
        // Its button rects are in page-view coordinates, hence the page offset added to each tap
        // on them.
        AnnotationEditView frame = page.getOutlineView();
        tap(reader, page.getLeft() + frame.secondButtonRect.centerX(), page.getTop() + frame.secondButtonRect.centerY());
        RecyclerView palette = fragment.getBinding().drawActionView.findViewById(R.id.rvColor);
        // Waits until position 3 is bound, since findViewHolderForAdapterPosition returns null for
        // items not laid out yet.
        waitFor("the palette shows", () -> palette.findViewHolderForAdapterPosition(3) != null);
        ToolScreens.tap(palette.findViewHolderForAdapterPosition(3).itemView);
        ReaderJobs.idle();

        // Resized: its handle dragged 60 pixels right and 30 down.
        float width = page.selectedRect.width();
        // Copies the handle drawable's integer bounds into a RectF for float centres; width, read
        // just above, is the pixel base for both width checks.
        RectF handle = new RectF(frame.resizeIcon.getBounds());
        drag(reader, page.getLeft() + handle.centerX(), page.getTop() + handle.centerY(), 60, 30);
        // 50 leaves 10 pixels of slack under the 60-pixel drag.
        waitFor("the box is wider", () -> page.selectedRect.width() > width + 50);

        // Another text box, deleted from its frame.
        addText(fragment, "Gone box");
        // Three annotations: the highlight and both boxes.
        waitFor("two boxes", () -> page.pdfAnnotations.size() == 3);
        // The frame's third button deletes the selected box, which is the one just added.
        tap(reader, page.getLeft() + frame.thirdButtonRect.centerX(), page.getTop() + frame.thirdButtonRect.centerY());
        // The highlight and the kept box remain.
        waitFor("the box is deleted", () -> page.pdfAnnotations.size() == 2);

        ToolScreens.tap(toolbar.btnDone);
        // Polled because saving runs after the tap; exactly one FreeText means the deleted box was
        // not written.
        waitFor("the edits are saved", () -> ReaderJobs.saved(pdf, 0, "FreeText").size() == 1);
        assertEquals(1, ReaderJobs.saved(pdf, 0, "Highlight").size());
        PDAnnotation box = ReaderJobs.saved(pdf, 0, "FreeText").get(0);
        assertEquals("Kept box", box.getContents());
        // DA gives the fill as r g b fractions before rg: 32/255 ≈ 0.125 and 240/255 ≈ 0.94; the
        // DA string itself is the failure message.
        assertTrue(box.getCOSObject().getString(COSName.DA), box.getCOSObject().getString(COSName.DA).matches(".*0\\.125\\d* 0\\.125\\d* 0\\.94\\d* rg"));
        PDRectangle r = box.getRectangle();
        // Saved width in points is the pixel width over scale; with scale 2 and width 100 px, (100
        // + 60) / 2 = 80 points, within 3.
        assertEquals((width + 60) / scale, r.getWidth(), 3);
    }

    /** Types the text in the add-text frame and confirms it; the new box is selected with its frame drawn. */
    private static void addText(PdfReaderFragment fragment, String text) throws Exception {
        // Searching from the window's decor view finds the frame wherever in the window it is
        // attached.
        View decor = fragment.requireActivity().getWindow().getDecorView();
        ToolScreens.tap(fragment.requireView().findViewById(R.id.btnAddText));
        waitFor("the text frame opens", () -> ReaderJobs.findView(decor, FrameAddTextView.class) != null);
        View input = ReaderJobs.findView(decor, FrameAddTextView.class);
        ((EditText) input.findViewById(R.id.inputText)).setText(text);
        ToolScreens.tap(input.findViewById(R.id.btnDone));
        PageView page = (PageView) fragment.pdfReaderController.readerView.getDisplayedView();
        // selectedIndex -1 means no selection; matching the contents makes sure the new box, not
        // an earlier one, is selected.
        waitFor("the box is selected", () -> page.selectedIndex != -1 && page.selectedAnnotation != null
                && text.equals(page.selectedAnnotation.getContents()));
        // One off-screen draw of the frame sets its button and handle rects, which later taps
        // read.
        page.getOutlineView().draw(new Canvas(Bitmap.createBitmap(page.getWidth(), page.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    /**
     * Sends a down and an up at one point 50 ms apart with no move between, then idles so the
     * tap's effects run.
     */
    private static void tap(View view, float x, float y) throws InterruptedException {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        ReaderJobs.idle();
    }

    /**
     * Moves in five equal steps 20 ms apart and lifts at the end point 120 ms after the press; dx
     * 60 gives moves at 12, 24, 36, 48 and 60 pixels.
     */
    private static void drag(View view, float x, float y, float dx, float dy) throws InterruptedException {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 5; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, MotionEvent.ACTION_MOVE, x + dx * i / 5, y + dy * i / 5, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
        ReaderJobs.idle();
        // The page draws its selection's action button and the frame its handles, where taps then land.
        view.draw(new Canvas(Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888)));
    }
}
