/*
 * Builds a PDF from three gallery images through the image-to-PDF screens and checks that the page
 * order follows a drag on the reorder screen. `saveImage` writes a wide, a tall and a square PNG
 * through MediaStore. Their aspect ratios, times ten and rounded, are kept by path as a
 * fingerprint of each page. The test picks all three images and imports them, then moves the first
 * image to the end through the ItemTouchHelper callback. It converts under the name "album" and
 * reloads the result with PdfBox. Each page's image ratio is matched against the reordered list,
 * using the PDF shadows named in `@Config`.
 */
package com.dortalor.pdf.reader.presentation.image_to_pdf;

import static com.dortalor.pdf.reader.presentation.ToolScreens.dialogView;
import static com.dortalor.pdf.reader.presentation.ToolScreens.find;
import static com.dortalor.pdf.reader.presentation.ToolScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.app.gallery.ImageItem;
import com.dortalor.global.data.domain.model.DocumentItem;
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;
import com.dortalor.pdf.reader.presentation.ToolScreens;
import com.dortalor.pdf.reader.presentation.image_to_pdf.reorder.ReOrderPageFragment;
import com.dortalor.pdf.reader.presentation.image_to_pdf.result.ImageToFileSuccessFragment;
import com.dortalor.pdf.reader.widget.dialog.ImageToPDFNameDialog;
import com.tom_roush.pdfbox.cos.COSName;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.graphics.image.PDImageXObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

/** Job (5): the image-to-PDF tool, opened as home's tools open it, makes a PDF of three gallery images after one is dragged to the end. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {ToolScreens.PdfRendererByPdfBox.class, ToolScreens.PdfPageByPdfBox.class})
public class ImageToPdfJobTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** Saves a w x h PNG in Pictures/Trip through MediaStore and returns its path. */
    private static String saveImage(String name, int w, int h) throws Exception {
        // The record sets a display name, a PNG MIME type and a relative path, so the image lands
        // in the Pictures/Trip folder.
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
        values.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, "Pictures/Trip");
        Uri uri = RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        String path;
        // The DATA column gives the file path the provider assigned; the path is both the return
        // value and the key in the test's ratio map.
        try (Cursor c = RuntimeEnvironment.getApplication().getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            c.moveToFirst();
            path = c.getString(0);
        }
        // Creates the folder named by the DATA path before the image bytes are written through the
        // URI.
        new File(path).getParentFile().mkdirs();
        // the device's media provider fills in the folder ("bucket"); the test one leaves it out
        ContentValues bucket = new ContentValues();
        // The bucket id is computed here as the hash of the lowercased parent folder path, with
        // "Trip" as the bucket name.
        bucket.put(MediaStore.Images.Media.BUCKET_ID, String.valueOf(new File(path).getParent().toLowerCase().hashCode()));
        bucket.put(MediaStore.Images.Media.BUCKET_DISPLAY_NAME, "Trip");
        RuntimeEnvironment.getApplication().getContentResolver().update(uri, bucket, null, null);
        try (OutputStream out = RuntimeEnvironment.getApplication().getContentResolver().openOutputStream(uri)) {
            // The image is left all black; only its width and height matter, since the pages are
            // told apart by aspect ratio.
            ImageIO.write(new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB), "png", out);
        }
        return path;
    }

    @Test
    public void makesAPdfOfThePickedImagesInTheReorderedOrder() throws Exception {
        ToolScreens.grantStorage(folder.getRoot());
        // For example, 100 by 50 gives 20, 50 by 100 gives 5, and 80 by 80 gives 10. These match
        // `Math.round(10f * width / height)` at the final check.
        Map<String, Integer> shape = new HashMap<>(); // width / height, x10
        shape.put(saveImage("wide.png", 100, 50), 20);
        shape.put(saveImage("tall.png", 50, 100), 5);
        shape.put(saveImage("square.png", 80, 80), 10);

        FragmentActivity activity = Robolectric.buildActivity(ImageToPDFActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ImageToPDFActivity.class)
                        .putExtra("open_from_key", "feature_tool")).setup().get();
        ToolScreens.showWindow(activity);
        RecyclerView gallery = activity.findViewById(R.id.rvImage);
        // The wait ends once the gallery shows exactly the three saved images.
        waitFor("the images are listed", () -> gallery.getChildCount() == 3);
        for (int i = 0; i < 3; i++) {
            // Moves the main looper's clock one second before each tap, so the work the previous
            // tap posted has run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            ToolScreens.tap(gallery.getChildAt(i));
        }
        // The strip's adapter must hold all three picks before import is tapped.
        waitFor("the three are in the strip", () -> ((RecyclerView) activity.findViewById(R.id.rvSelectedImage)).getAdapter().getItemCount() == 3);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ToolScreens.tap(activity.findViewById(R.id.btnImport));

        waitFor("the reorder screen shows", () -> find(activity, ReOrderPageFragment.class) != null
                && ((RecyclerView) find(activity, ReOrderPageFragment.class).requireView().findViewById(R.id.rvImage)).getChildCount() == 3);
        ReOrderPageFragment reorder = find(activity, ReOrderPageFragment.class);
        List<String> picked = new ArrayList<>();
        // The order the reorder screen starts from is read from the view model, not assumed from
        // the tap order. Paths are compared against it below.
        for (ImageItem item : reorder.getImageToPDFViewModel().getConvertToPDFUiState().getValue().processImageList) picked.add(item.path);
        // the user drags the first image onto the last: the touch helper's callback sees the move, then the drop
        RecyclerView pages = reorder.requireView().findViewById(R.id.rvImage);
        // ItemTouchHelper attaches itself to the list as an item decoration; its callback is read
        // from the `mCallback` field so the drag can be driven directly.
        ItemTouchHelper.Callback drag = ReflectionHelpers.getField(pages.getItemDecorationAt(0), "mCallback");
        RecyclerView.ViewHolder first = pages.findViewHolderForAdapterPosition(0);
        // `onMove` from position 0 to position 2 moves the first image to the end. `clearView`
        // then stands in for the drop, so the screen commits the new order.
        drag.onMove(pages, first, pages.findViewHolderForAdapterPosition(2));
        drag.clearView(pages, first);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        ToolScreens.tap(reorder.requireView().findViewById(R.id.btnConvert));
        // Runs every task waiting on the main looper so the name dialog's fragment is added before
        // it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        ImageToPDFNameDialog nameDialog = find(activity, ImageToPDFNameDialog.class);
        assertNotNull("the name dialog opens", nameDialog);
        ((EditText) dialogView(nameDialog, R.id.renameInput)).setText("album");
        ToolScreens.tap(dialogView(nameDialog, R.id.btnDone));

        waitFor("the result screen shows", () -> find(activity, ImageToFileSuccessFragment.class) != null);
        // The result screen's arguments carry the made document, whose path is opened below.
        DocumentItem made = find(activity, ImageToFileSuccessFragment.class).requireArguments().getParcelable("DOCUMENT_ITEM");
        // After the first image moves to the end, the order is picked[1], picked[2], picked[0].
        // For instance, if wide, tall and square were picked in that order, the expected ratios
        // are 5, 10, 20.
        int[] expected = {shape.get(picked.get(1)), shape.get(picked.get(2)), shape.get(picked.get(0))};
        try (PDDocument doc = PDDocument.load(new File(made.path))) {
            assertEquals(3, doc.getNumberOfPages());
            for (int i = 0; i < 3; i++) {
                PDPage page = doc.getPage(i);
                // Each page is expected to hold its image as the first XObject in its resources.
                COSName name = page.getResources().getXObjectNames().iterator().next();
                PDImageXObject image = (PDImageXObject) page.getResources().getXObject(name);
                // The ratio is rounded the same way as in the map, so a page image stored as 100
                // by 50 yields 20 whatever size the page is drawn at.
                assertEquals("page " + i, expected[i], Math.round(10f * image.getWidth() / image.getHeight()));
            }
        }
    }
}
