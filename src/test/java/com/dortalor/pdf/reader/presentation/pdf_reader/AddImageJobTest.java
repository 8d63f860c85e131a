/*
 * Runs the reader's add-image flow with native graphics. A one-page PDF is written and a red PNG
 * is registered in MediaStore. The PDF opens for editing, the image is picked in
 * AddImageAnnotActivity, and the gallery's result is fed back to the reader. The placed image is
 * then selected and rotated by synthetic touches, and the stamp is saved and read back. Page-space
 * rectangles are turned into view pixels with the PageView's scale before being tapped. ReaderJobs
 * writes the PDF, opens it for editing and reads saved annotations, with Pdfium shadowed by a
 * PdfBox-backed class.
 */
package com.dortalor.pdf.reader.presentation.pdf_reader;

import static com.dortalor.pdf.reader.presentation.ToolScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dortalor.android.control.PageView;
import com.dortalor.android.control.ReaderView;
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;
import com.dortalor.pdf.reader.presentation.add_image_annot.AddImageAnnotActivity;
import com.google.android.material.tabs.TabLayout;
import com.tom_roush.pdfbox.cos.COSName;
import com.tom_roush.pdfbox.pdmodel.interactive.annotation.PDAnnotation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import com.dortalor.pdf.reader.presentation.ToolScreens;

/** An image picked from the gallery is placed on the page from the edit tab, rotated, and saved into the PDF as a stamp. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi", shadows = ReaderJobs.PdfiumByPdfBox.class)
public class AddImageJobTest {

    @Test
    public void addRotateAndSaveImage() throws Exception {
        File pdf = ReaderJobs.writePdf("image.pdf", 1, null);
        galleryImage("logo.png");
        PdfReaderFragment fragment = ReaderJobs.openEditing(pdf);
        Activity reader = fragment.requireActivity();
        View root = fragment.requireView();
        // Tab index 1 is the edit tab, as the wait for btnAddImage confirms.
        ReaderJobs.findView(root, TabLayout.class).getTabAt(1).select();
        waitFor("the edit tab shows", () -> root.findViewById(R.id.btnAddImage).isShown());

        // Add image: the gallery opens for a result; the user picks the image and imports it.
        ToolScreens.tap(root.findViewById(R.id.btnAddImage));
        // peek only looks without removing; the following get pops the same request so it can be
        // checked and reused.
        waitFor("the gallery is started", () -> shadowOf(reader).peekNextStartedActivityForResult() != null);
        Intent request = shadowOf(reader).getNextStartedActivityForResult().intent;
        assertEquals(AddImageAnnotActivity.class.getName(), request.getComponent().getClassName());
        // The gallery is built from the reader's own request intent, as the system would start it.
        Activity gallery = Robolectric.buildActivity(AddImageAnnotActivity.class, request).setup().get();
        RecyclerView images = gallery.findViewById(R.id.rvImage);
        // Child 0 is the camera entry, so two children means the one inserted image is listed at
        // index 1.
        waitFor("the image is listed after the camera entry", () -> images.getChildCount() == 2);
        ToolScreens.tap(images.getChildAt(1));
        ReaderJobs.idle();
        ToolScreens.tap(gallery.findViewById(R.id.btnImport));
        waitFor("the gallery returns", gallery::isFinishing);
        // Robolectric does not pass results between separately built activities, so the gallery's
        // result code and intent are handed to the reader here.
        shadowOf(reader).receiveResult(request, shadowOf(gallery).getResultCode(), shadowOf(gallery).getResultIntent());
        PageView page = (PageView) fragment.pdfReaderController.readerView.getDisplayedView();
        waitFor("the image is placed", () -> page.pdfAnnotations.size() == 1);

        // The edit tab edits images: tap the image to select it, then its rotate-right button.
        ReaderView view = fragment.pdfReaderController.readerView;
        waitFor("edit mode", () -> view.getMMode() == ReaderView.Mode.EDIT_IMAGE_AND_TEXT);
        // Converts page units to view pixels. For example, mSourceScale 1, width 720 and mSize.x
        // 360 give scale 2, so a stamp centred at x 100 is tapped at getLeft() + 200.
        float scale = page.mSourceScale * page.getWidth() / page.mSize.x;
        // The copy keeps the rectangle fixed even if the annotation list changes after the tap.
        RectF stamp = new RectF(page.getAnnotations().get(0));
        tap(view, page.getLeft() + stamp.centerX() * scale, page.getTop() + stamp.centerY() * scale);
        waitFor("the image is selected", () -> page.selectedIndex == 0);
        View outline = page.getOutlineView();
        // The outline is drawn once onto a throwaway bitmap before secondButtonRect is read, so
        // the read follows a draw pass.
        outline.draw(new Canvas(Bitmap.createBitmap(page.getWidth(), page.getHeight(), Bitmap.Config.ARGB_8888)));
        RectF rotateRight = page.getOutlineView().secondButtonRect;
        // The button rect is already in view pixels, so unlike the stamp it is only offset by the
        // page position, not scaled.
        tap(view, page.getLeft() + rotateRight.centerX(), page.getTop() + rotateRight.centerY());
        waitFor("the image is rotated", () -> page.pdfAnnotations.size() == 1 && page.pdfAnnotations.get(0).getRotationPdfAnnotStamp() == 90f);

        ToolScreens.tap(fragment.getToolbarEdit().btnDone);
        // The file is polled until page 0 holds exactly one Stamp annotation, since saving
        // completes after the tap returns.
        waitFor("the stamp is saved", () -> ReaderJobs.saved(pdf, 0, "Stamp").size() == 1);
        PDAnnotation saved = ReaderJobs.saved(pdf, 0, "Stamp").get(0);
        // Rotate is read straight from the annotation's COS dictionary, so the value written to
        // the file is checked, not the in-memory one.
        assertEquals(90f, saved.getCOSObject().getFloat(COSName.getPDFName("Rotate")), 0.1f);
        assertTrue(saved.getAppearance() != null);
    }

    /** A 60 x 40 red picture in Pictures, known to MediaStore as the gallery lists it. */
    private static void galleryImage(String name) throws Exception {
        // The row mimics a gallery image: Pictures path, bucket id "1" and name "Pictures".
        // DATE_ADDED is in seconds, hence the division by 1000.
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
        values.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
        values.put(MediaStore.Images.Media.BUCKET_ID, "1");
        values.put(MediaStore.Images.Media.BUCKET_DISPLAY_NAME, "Pictures");
        values.put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis() / 1000);
        Uri uri = RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        String path;
        // The path MediaStore assigned is read back from DATA, and the PNG bytes are then written
        // there so the listed row has a real file.
        try (Cursor c = RuntimeEnvironment.getApplication().getContentResolver()
                .query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            assertTrue(c.moveToFirst());
            path = c.getString(0);
        }
        // The parent folders may not exist yet, and FileOutputStream would fail without them.
        new File(path).getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(path)) {
            // Quality 100 is passed, though PNG is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void tap(View view, float x, float y) throws InterruptedException {
        long t = SystemClock.uptimeMillis();
        // Down and up share one point and are 50 ms apart, so the reader sees a tap, not a drag.
        // Idling then runs what the tap posted.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        ReaderJobs.idle();
    }
}
