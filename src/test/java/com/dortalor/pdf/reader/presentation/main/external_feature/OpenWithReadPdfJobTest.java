/*
 * Builds a one-page PDF with PdfBox in a temporary external storage folder and serves it through a
 * test ContentProvider registered under another app's authority. It then launches MainActReadPDF
 * with an ACTION_VIEW intent for that content URI. The test first checks that the intent resolves
 * to MainActReadPDF. It then polls started activities until one whose class name contains
 * PdfReader appears, and checks that the file name reached it. SenderProvider reads its file from
 * a static field the test sets before the launch.
 */
package com.dortalor.pdf.reader.presentation.main.external_feature;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileNotFoundException;
import java.time.Duration;

/** A PDF opened with the app's "read" entry (MainActReadPDF) reaches the reader. */
@RunWith(RobolectricTestRunner.class)
public class OpenWithReadPdfJobTest {

    /**
     * TemporaryFolder gives each test a fresh folder and deletes it afterwards, so the storage
     * root and PDF do not outlive the test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Root of the test's external storage, set in grantStorage and used by the test for the PDF.
     */
    private File sdcard;

    @Before
    public void grantStorage() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The temporary folder becomes both the external storage directory and a registered
        // external dir, so a file written there lies under external storage as the app sees it.
        sdcard = folder.newFolder("sdcard");
        ShadowEnvironment.setExternalStorageDirectory(sdcard.toPath());
        ShadowEnvironment.addExternalDir(sdcard.getPath());
        int uid = context.getApplicationInfo().uid;
        shadowOf(context.getPackageManager()).setPackagesForUid(uid, context.getPackageName());
        // Same all-files grant as the start tests, here fetching the service by name and casting.
        shadowOf((AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE)).setMode(
                AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, uid, context.getPackageName(),
                AppOpsManager.MODE_ALLOWED);
    }

    @Test
    public void openWithReadReachesTheReaderWithTheFile() throws Exception {
        File pdf = new File(sdcard, "invoice.pdf");
        // try-with-resources closes the document after save; a single empty page is enough for a
        // valid PDF file.
        try (PDDocument doc = new PDDocument()) {
            doc.addPage(new PDPage());
            doc.save(pdf);
        }
        Context context = RuntimeEnvironment.getApplication();
        Intent view = new Intent(Intent.ACTION_VIEW);
        // Another app hands the file over as its own content URI, as Android delivers open-with.
        Robolectric.setupContentProvider(SenderProvider.class, "com.example.sender.files");
        // The static file is set right after the provider is attached and before any query or open
        // can reach it.
        SenderProvider.file = pdf;
        // The authority matches the one just registered, so resolving the URI reaches
        // SenderProvider. The provider ignores the path and serves its single file.
        view.setDataAndType(Uri.parse("content://com.example.sender.files/invoice.pdf"), "application/pdf");
        // Package and DEFAULT category narrow resolution to this app's activities that accept
        // DEFAULT. The assert shows an intent filter of MainActReadPDF accepts this URI and type.
        view.setPackage(context.getPackageName());
        view.addCategory(Intent.CATEGORY_DEFAULT);
        assertTrue(context.getPackageManager().queryIntentActivities(view, 0).stream()
                .anyMatch(r -> r.activityInfo.name.equals(MainActReadPDF.class.getName())));
        // setClass makes the intent explicit, so buildActivity creates MainActReadPDF with the
        // same data, type and category.
        view.setClass(context, MainActReadPDF.class);

        Activity activity = Robolectric.buildActivity(MainActReadPDF.class, view).setup().get();
        Intent started = null;
        // Up to 100 rounds, about 10 s real and 50 s of looper time. getNextStartedActivity
        // consumes each started intent, so starts of other activities are skipped and the loop
        // ends at the first PdfReader match.
        for (int k = 0; k < 100 && started == null; k++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                if (next.getComponent() != null && next.getComponent().getClassName().contains("PdfReader")) {
                    started = next;
                }
            }
        }
        assertNotNull(started);
        // The failure message shows the extras. The check passes if the file name appears in the
        // extras' string form or in the data URI.
        assertTrue(String.valueOf(started.getExtras()), String.valueOf(started.getExtras()).contains("invoice.pdf")
                || String.valueOf(started.getData()).contains("invoice.pdf"));
    }

    /** The sending app's provider: one file, with its name and size. */
    public static class SenderProvider extends ContentProvider {
        /**
         * Static, because the provider instance is created by Robolectric, not by the test.
         */
        static File file;

        @Override public boolean onCreate() { return true; }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Ignores projection, selection and sort, and returns one row with the display name
            // and byte size columns.
            MatrixCursor cursor = new MatrixCursor(new String[] {OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE});
            cursor.addRow(new Object[] {file.getName(), file.length()});
            return cursor;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // Opens the file read-only whatever mode is asked for.
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override public String getType(Uri uri) { return "application/pdf"; }
        /**
         * insert returns null, and delete and update report zero rows changed.
         */
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }
}
