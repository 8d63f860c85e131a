/*
 * Checks under Robolectric that each MainAct* entry activity is listed by the package manager for
 * a VIEW intent and, once started, starts the expected tool activity. When a file is given, the
 * intent carries a content URI and MIME type. eachEntryReachesItsTool writes a one-page PDF and a
 * DOCX into a temporary folder and registers two content providers. It then runs opens for seven
 * entries and start alone for the scan entry. opens depends on start to build and check the
 * intent. Both depend on SenderProvider serving files from its static dir, which must be set
 * before any entry is started.
 */
package com.dortalor.pdf.reader.presentation.main.external_feature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;

import com.dortalor.pdf.reader.presentation.ToolScreens;
import com.dortalor.pdf.reader.presentation.convert.ConvertFileActivity;
import com.dortalor.pdf.reader.presentation.merge.MergeManageActivity;
import com.dortalor.pdf.reader.presentation.pdf_reader.PdfReaderActivity;
import com.dortalor.pdf.reader.presentation.pdf_to_image.Pdf2ImageActivity;
import com.dortalor.pdf.reader.presentation.protect_pdf.ProtectPdfActivity;
import com.dortalor.pdf.reader.presentation.split_pdf.SplitPdfActivity;
import com.dortalor.sdk.ik_sdk.startup2.SdkInitProvider;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;

import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

/**
 * Each shortcut or open-with entry (MainAct*) that the manifest offers for the
 * intent reaches its tool, with the document handed over where the entry takes one.
 */
@RunWith(RobolectricTestRunner.class)
public class ShortcutToolsJobTest {

    /**
     * JUnit gives each test a fresh directory and deletes it afterwards, so files from one run
     * never reach the next.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void eachEntryReachesItsTool() throws Exception {
        File root = folder.newFolder("sdcard");
        // The folder is handed to ToolScreens.grantStorage before any file is written into it, so
        // both test files sit under it.
        ToolScreens.grantStorage(root);
        // Robolectric creates and attaches the provider under the authority made of the app's
        // package name plus ".iksdkinitprovider".
        Robolectric.setupContentProvider(SdkInitProvider.class, app.getPackageName() + ".iksdkinitprovider");
        Robolectric.setupContentProvider(SenderProvider.class, "com.example.sender.docs");
        File pdf = new File(root, "contract.pdf");
        // try-with-resources closes the PDFBox document after a single blank page is saved into
        // root.
        try (PDDocument doc = new PDDocument()) {
            doc.addPage(new PDPage());
            doc.save(pdf);
        }
        File docx = new File(root, "letter.docx");
        // Both the XWPF document and the stream are closed when the block ends, after one
        // paragraph is written.
        try (XWPFDocument doc = new XWPFDocument(); FileOutputStream out = new FileOutputStream(docx)) {
            doc.createParagraph().createRun().setText("Dear reader");
            doc.write(out);
        }
        // query and openFile resolve every URI's last segment against this folder, so it is set
        // before the first entry starts.
        SenderProvider.dir = root;

        // Arguments are the entry, the file (null means a shortcut launch with no data), the
        // expected tool, and the expected convertType extra (null skips that check).
        opens(MainActEditPDF.class, pdf, PdfReaderActivity.class, null);
        opens(MainActSplitPDF.class, pdf, SplitPdfActivity.class, null);
        opens(MainActPDFToImage.class, pdf, Pdf2ImageActivity.class, null);
        // PDF to Word and Word to PDF both land in ConvertFileActivity, and only the convertType
        // extra ("ptw" or "wtp") tells them apart.
        opens(MainActPDFToWord.class, pdf, ConvertFileActivity.class, "ptw");
        opens(MainActWordToPDF.class, docx, ConvertFileActivity.class, "wtp");
        opens(MainActMergePDF.class, null, MergeManageActivity.class, null);
        opens(MainActProtectPDF.class, null, ProtectPdfActivity.class, null);

        // The scan entry has no tool activity to match. Instead the test waits until the shadow
        // records an IntentSender request from it.
        MainActScanPDF scan = (MainActScanPDF) start(MainActScanPDF.class, null);
        ToolScreens.waitFor("the scanner is asked for", () -> shadowOf(scan).getLastIntentSenderRequest() != null);
    }

    /** Starts the entry as the system would for a VIEW of the file (or, with none, as a shortcut). */
    private void opens(Class<? extends Activity> entry, File file, Class<?> tool, String convertType) throws Exception {
        // The one-element array lets the lambda record the match, because locals it captures must
        // be effectively final.
        Activity activity = start(entry, file);
        Intent[] started = {null};
        ToolScreens.waitFor(entry.getSimpleName() + " opens " + tool.getSimpleName(), () -> {
            // Each poll pops the next started intent and keeps it only if its component is the
            // tool. Intents popped along the way are dropped.
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null && next.getComponent() != null && next.getComponent().getClassName().equals(tool.getName())) {
                started[0] = next;
            }
            return started[0] != null;
        });
        // The whole extras Bundle is turned into text and searched for the name. So "contract.pdf"
        // passes whether a URI, a path or a plain name carries it, under any key.
        if (file != null) {
            assertTrue(entry.getSimpleName() + " hands over " + file.getName(),
                    String.valueOf(started[0].getExtras()).contains(file.getName()));
        }
        if (convertType != null) {
            assertEquals(convertType, started[0].getStringExtra("convertType"));
        }
    }

    private Activity start(Class<? extends Activity> entry, File file) {
        // setPackage limits resolution to this app, so the query below only sees its own
        // activities.
        Intent view = new Intent(Intent.ACTION_VIEW).addCategory(Intent.CATEGORY_DEFAULT).setPackage(app.getPackageName());
        if (file != null) {
            // The URI's last segment is the file name, and the MIME type comes from
            // SenderProvider.type, matching what getType later reports.
            view.setDataAndType(Uri.parse("content://com.example.sender.docs/" + file.getName()), SenderProvider.type(file.getName()));
        }
        // The manifest must offer the entry for this exact implicit intent. With no file, this is
        // a bare VIEW with DEFAULT category.
        assertTrue(entry.getSimpleName() + " offered for " + view, app.getPackageManager().queryIntentActivities(view, 0)
                .stream().anyMatch(r -> r.activityInfo.name.equals(entry.getName())));
        // The class is set only after the query, so the query resolves implicitly; the same intent
        // then starts the entry directly.
        view.setClass(app, entry);
        Activity activity = Robolectric.buildActivity(entry, view).setup().get();
        assertNotNull(activity);
        return activity;
    }

    /** The sending app's provider: the files of one folder, with their names and sizes. */
    public static class SenderProvider extends ContentProvider {
        /**
         * Static because Robolectric instantiates the provider itself, and the test has no other
         * way to hand it a folder.
         */
        static File dir;

        /**
         * Only ".pdf" is checked, so any other name gets the Word MIME type.
         */
        static String type(String name) {
            return name.endsWith(".pdf") ? "application/pdf"
                    : "application/vnd.openxmlformats-officedocument.wordprocessingml.document";
        }

        /**
         * Returning true reports the provider as loaded.
         */
        @Override public boolean onCreate() { return true; }

        /**
         * Projection, selection and sort are ignored, and one row of display name and size is
         * returned. A missing file gives size 0.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            File file = new File(dir, uri.getLastPathSegment());
            MatrixCursor cursor = new MatrixCursor(new String[] {OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE});
            cursor.addRow(new Object[] {file.getName(), file.length()});
            return cursor;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // The requested mode is ignored and the file is always opened read-only. A missing
            // file throws FileNotFoundException.
            return ParcelFileDescriptor.open(new File(dir, uri.getLastPathSegment()), ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override public String getType(Uri uri) { return type(uri.getLastPathSegment()); }
        /**
         * Writes are not supported: insert gives null, and delete and update report zero rows.
         */
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }
}
