/*
 * Opens a one-page PDF in edit mode, switches to the sign tab and creates a signature in
 * SignatureActivity. It draws the signature as one stroke of touch events and feeds the activity's
 * result back to the reader by hand, because Robolectric only records the start request. It checks
 * that the signature is placed as an annotation on the displayed page. A tap on the
 * saved-signature list then places it a second time. After Done, the test reads the file with
 * pdfbox and checks that both Ink annotations were written with the same number of stroke entries.
 */
package com.dortalor.pdf.reader.presentation.pdf_reader;

import static com.dortalor.pdf.reader.presentation.ToolScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dortalor.android.control.PageView;
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;
import com.dortalor.pdf.reader.presentation.signature.SignatureActivity;
import com.google.android.material.tabs.TabLayout;
import com.tom_roush.pdfbox.cos.COSArray;
import com.tom_roush.pdfbox.cos.COSName;
import com.tom_roush.pdfbox.pdmodel.interactive.annotation.PDAnnotation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import com.dortalor.pdf.reader.presentation.ToolScreens;

/** A signature drawn from the sign tab is placed on the page, then reused from the saved list; both are saved into the PDF. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi", shadows = ReaderJobs.PdfiumByPdfBox.class)
public class PlaceSignatureJobTest {

    @Test
    public void drawPlaceAndReuseSignature() throws Exception {
        File pdf = ReaderJobs.writePdf("sign.pdf", 1, null);
        PdfReaderFragment fragment = ReaderJobs.openEditing(pdf);
        Activity reader = fragment.requireActivity();
        View root = fragment.requireView();
        // Tab index 2 is expected to be the sign tab, and the wait below confirms it by the create
        // button showing; findView returns the first shown TabLayout under the root.
        ReaderJobs.findView(root, TabLayout.class).getTabAt(2).select();
        waitFor("the sign tab shows", () -> root.findViewById(R.id.btnCreateSignature).isShown());

        // Create: the signature screen opens for a result; the user draws and saves there.
        ToolScreens.tap(root.findViewById(R.id.btnCreateSignature));
        // Under Robolectric the start-for-result only records the intent, so that same intent is
        // used below to build and set up SignatureActivity directly.
        waitFor("the signature screen is started", () -> shadowOf(reader).peekNextStartedActivityForResult() != null);
        Intent request = shadowOf(reader).getNextStartedActivityForResult().intent;
        Activity signing = Robolectric.buildActivity(SignatureActivity.class, request).setup().get();
        // The pad must be wider than 40 pixels so the stroke, which reaches x = 40, lies inside
        // it.
        waitFor("the drawing pad is laid out", () -> signing.findViewById(R.id.drawingView).getWidth() > 40);
        View drawing = signing.findViewById(R.id.drawingView);
        long t = SystemClock.uptimeMillis();
        // All three events share down time t and are spaced 10 ms apart, making one stroke from
        // (10,10) through (30,25) to (40,35).
        drawing.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        drawing.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 30, 25, 0));
        drawing.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 40, 35, 0));
        ToolScreens.tap(signing.findViewById(R.id.btnDone));
        waitFor("the signature is saved", signing::isFinishing);
        // Hands the finished activity's result code and data back to the reader with the original
        // request, as the system would, so the reader places the new signature.
        shadowOf(reader).receiveResult(request, shadowOf(signing).getResultCode(), shadowOf(signing).getResultIntent());
        PageView page = (PageView) fragment.pdfReaderController.readerView.getDisplayedView();
        waitFor("the signature is placed", () -> page.pdfAnnotations.size() == 1);

        // Reuse: the saved signature is listed; a tap places it again.
        RecyclerView saved = root.findViewById(R.id.rcvSignature);
        // One child is expected: the signature just saved from the drawing above.
        waitFor("the saved signature is listed", () -> saved.getChildCount() == 1);
        ToolScreens.tap(saved.getChildAt(0));
        waitFor("the signature is placed again", () -> page.pdfAnnotations.size() == 2);

        ToolScreens.tap(fragment.getToolbarEdit().btnDone);
        // saved returns an empty list while the file cannot be read, so the wait simply retries
        // until both Ink annotations are written.
        waitFor("both are saved", () -> ReaderJobs.saved(pdf, 0, "Ink").size() == 2);
        // The reused signature is the same drawing: as many points in its stroke.
        assertEquals(points(ReaderJobs.saved(pdf, 0, "Ink").get(0)), points(ReaderJobs.saved(pdf, 0, "Ink").get(1)));
    }

    /**
     * Sizes the first array inside the annotation's InkList; PDF ink strokes hold alternating x
     * and y numbers, so equal sizes mean equal point counts.
     */
    private static int points(PDAnnotation ink) {
        return ((COSArray) ((COSArray) ink.getCOSObject().getDictionaryObject(COSName.getPDFName("InkList"))).getObject(0)).size();
    }
}
