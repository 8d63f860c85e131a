/*
 * Checks the scan flow from the home screen's tool grid. Tapping the scan tool must start the
 * document-scanner intent for a result. The test answers it with a three-page PDF it made itself
 * and waits for the app to start ScanActivity with a DocumentItem. It then checks that the item's
 * path is in the public Downloads folder, that MediaStore has a row for that name under a
 * Downloads folder, and that the saved file has three pages. Finally it opens ScanActivity with
 * the same intent and waits for ScanResultFragment.
 */
package com.dortalor.pdf.reader.presentation.scan;

import static com.dortalor.pdf.reader.presentation.home.ReturningUser.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.database.Cursor;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.recyclerview.widget.RecyclerView;

import com.dortalor.global.data.domain.model.DocumentItem;
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;
import com.dortalor.pdf.reader.presentation.ToolScreens;
import com.dortalor.pdf.reader.presentation.home.HomeFragment;
import com.dortalor.pdf.reader.presentation.home.ReturningUser;
import com.dortalor.pdf.reader.presentation.home.ToolsType;
import com.dortalor.pdf.reader.presentation.main.MainActivity;
import com.google.mlkit.vision.documentscanner.GmsDocumentScanner;
import com.google.mlkit.vision.documentscanner.GmsDocumentScanningResult;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;

/** The scanner's PDF is saved to Downloads and opens on the scan result screen. */
@RunWith(RobolectricTestRunner.class)
public class ScanJobTest {

    /**
     * The storage root granted to the app, where Downloads is expected to be.
     */
    @Rule
    public TemporaryFolder sdcard = new TemporaryFolder();

    /**
     * Kept apart from the storage root so the scanner's file cannot be mistaken for the saved
     * copy.
     */
    @Rule
    public TemporaryFolder scanner = new TemporaryFolder();

    @Test
    public void scannedPdfIsSavedToDownloadsAndShownAsResult() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ToolScreens.grantStorage(sdcard.getRoot());
        File scanned = scanner.newFile("scan.pdf");
        try (PDDocument doc = new PDDocument()) {
            // Three blank pages, so the saved copy can be told apart by its page count.
            for (int i = 0; i < 3; i++) doc.addPage(new PDPage());
            doc.save(scanned);
        }
        ActivityController<MainActivity> main = ReturningUser.launchHome(HomeFragment.class);
        // Shows the window so taps on its views are delivered.
        ToolScreens.showWindow(main.get());
        HomeFragment home = (HomeFragment) ReturningUser.current(main.get());
        ToolScreens.tap(home.requireView().findViewById(R.id.tabTools));
        // Lets the tools tab switch and render before the grid is used.
        idle(2);
        tap(home.requireView().findViewById(R.id.rvTools), ToolsType.SCAN_PDF);

        // The scanner is expected as the next activity started for a result from the main
        // activity.
        ShadowActivity.IntentForResult scan = shadowOf(main.get()).getNextStartedActivityForResult();
        assertNotNull("the scanner is not started", scan);
        assertEquals(GmsDocumentScanner.ACTION_SCAN, scan.intent.getAction());
        // Delivers a successful scan whose PDF is the file made above, as the scanner's result
        // intent.
        shadowOf(main.get()).receiveResult(scan.intent, Activity.RESULT_OK,
                new GmsDocumentScanningResult(new GmsDocumentScanningResult.Pdf(Uri.fromFile(scanned))).toIntent());

        // A one-element array, because the lambda can only write to an effectively final variable.
        Intent[] result = new Intent[1];
        // Each poll takes the next started activity and skips any that is not ScanActivity.
        ToolScreens.waitFor("the scan result screen is not opened", () -> {
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() != null && next.getComponent().getClassName().equals(ScanActivity.class.getName())) result[0] = next;
            return result[0] != null;
        });
        // the result screen names the file the app saved in Downloads through MediaStore
        DocumentItem item = result[0].getParcelableExtra("DOCUMENT_ITEM");
        File named = new File(item.path);
        // The named file must sit directly in the public Downloads directory.
        assertEquals(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), named.getParentFile());
        File saved = null;
        // Looks the file up in MediaStore by display name and takes its stored path.
        try (Cursor c = app.getContentResolver().query(MediaStore.Files.getContentUri("external"),
                new String[]{MediaStore.MediaColumns.DATA}, MediaStore.MediaColumns.DISPLAY_NAME + "=?", new String[]{named.getName()}, null)) {
            if (c != null && c.moveToFirst()) saved = new File(c.getString(0));
        }
        assertNotNull(named.getName() + " not in MediaStore", saved);
        // The stored path's folder must be named as the Downloads directory.
        assertEquals(Environment.DIRECTORY_DOWNLOADS, saved.getParentFile().getName());
        try (PDDocument doc = PDDocument.load(saved)) {
            // Three pages means the scanned PDF was saved in full.
            assertEquals(3, doc.getNumberOfPages());
        }

        // Building ScanActivity from the captured intent shows that the intent alone is enough to
        // open the result screen.
        ScanActivity screen = Robolectric.buildActivity(ScanActivity.class, result[0]).setup().get();
        ToolScreens.waitFor("ScanResultFragment", () -> ToolScreens.find(screen, ScanResultFragment.class) != null);
    }

    /** Scrolls the grid to the tool's row, as a person does, and taps it. */
    private static void tap(RecyclerView grid, ToolsType tool) throws InterruptedException {
        // Relies on the grid's adapter position of each tool being its enum ordinal.
        grid.scrollToPosition(tool.ordinal());
        idle(1);
        // Is null if that position is not laid out, which the next assertion reports.
        RecyclerView.ViewHolder holder = grid.findViewHolderForAdapterPosition(tool.ordinal());
        assertNotNull("the grid shows no row for " + tool, holder);
        ToolScreens.tap(holder.itemView);
        idle(1);
    }
}
