/*
 * Follows an .hwp file from another app to the reader. The test builds a one-paragraph HWP with
 * hwplib, serves it through SenderProvider under a content URI, and launches MainActivity with a
 * VIEW intent. It advances the looper until MainActivity starts PdfReaderActivity, whose intent
 * carries a WorkManager id. It waits for that work to finish and checks that it succeeded with a
 * PDF containing the paragraph's text. It also checks that the document table stores that PDF
 * path. Finally it opens the reader with the caught intent and expects one page. The local servers
 * are started inside the test and stopped after it.
 */
package com.dortalor.pdf.reader.presentation.pdf_reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.dortalor.global.data.domain.model.DocumentItem;
import com.dortalor.localserver.LocalServers;
import com.dortalor.pdf.reader.presentation.main.MainActivity;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.text.PDFTextStripper;

import kr.dogfoot.hwplib.object.HWPFile;
import kr.dogfoot.hwplib.object.bodytext.paragraph.Paragraph;
import kr.dogfoot.hwplib.tool.blankfilemaker.BlankFileMaker;
import kr.dogfoot.hwplib.writer.HWPWriter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileNotFoundException;
import java.time.Duration;
import java.util.UUID;

/** An .hwp opened in the app is converted by ConvertHwpWorker, stored with its PDF, and read. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ReaderJobs.PdfiumByPdfBox.class)
public class OpenHwpJobTest {

    @After
    public void tearDown() {
        // Stops the servers the test started, even when an assertion has failed.
        LocalServers.stop();
    }

    @Test
    public void anOpenedHwpIsConvertedStoredAndRead() throws Exception {
        LocalServers.start();
        Context context = RuntimeEnvironment.getApplication();
        File hwp = new File(ReaderJobs.storage(), "memo.hwp");
        HWPFile blank = BlankFileMaker.make();
        Paragraph paragraph = blank.getBodyText().getSectionList().get(0).getParagraph(0);
        // A blank file's first paragraph may have no text object, so one is created before the
        // string is added.
        if (paragraph.getText() == null) paragraph.createText();
        paragraph.getText().addString("Meeting moved to Thursday");
        HWPWriter.toFile(blank, hwp.getPath());

        // another app hands the file over as its own content URI
        Robolectric.setupContentProvider(SenderProvider.class, "com.example.sender.files");
        // The field is static so that the provider instance Robolectric creates reads the same
        // file.
        SenderProvider.file = hwp;
        Intent view = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(Uri.parse("content://com.example.sender.files/memo.hwp"), "application/vnd.hancom.hwp")
                .setClass(context, MainActivity.class);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, view).setup().get();
        Intent reader = null;
        // Runs up to 150 rounds of a 100 ms sleep plus 500 ms of looper time, skipping started
        // intents until one targets PdfReaderActivity.
        for (int k = 0; k < 150 && reader == null; k++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Intent next = shadowOf(main).getNextStartedActivity();
            if (next != null && next.getComponent() != null
                    && next.getComponent().getClassName().equals(PdfReaderActivity.class.getName())) reader = next;
        }
        assertNotNull(reader);
        // The reader intent names the conversion work by its UUID string.
        String workId = reader.getStringExtra(PdfReaderActivity.WORKER_HWP_ID);
        assertNotNull(workId);

        // the worker converts it through the local HWP server and stores the document with its PDF
        WorkManager workManager = WorkManager.getInstance(context);
        WorkInfo[] info = new WorkInfo[1];
        // getWorkInfoById returns a future; exceptions from its get() are rethrown unchecked
        // because the lambda cannot throw checked ones.
        assertTrue(ReaderJobs.await(() -> {
            try {
                info[0] = workManager.getWorkInfoById(UUID.fromString(workId)).get();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            return info[0] != null && info[0].getState().isFinished();
        }));
        // The output data serves as the failure message, so a failed state shows what the worker
        // returned.
        assertEquals(String.valueOf(info[0].getOutputData()), WorkInfo.State.SUCCEEDED, info[0].getState());
        // The worker's result_path output is the converted PDF.
        File pdf = new File(info[0].getOutputData().getString("result_path"));
        try (PDDocument doc = PDDocument.load(pdf)) {
            assertTrue(new PDFTextStripper().getText(doc).contains("Meeting moved to Thursday"));
        }

        // the document row keeps the path of its PDF
        try (android.database.sqlite.SQLiteDatabase db = android.database.sqlite.SQLiteDatabase.openDatabase(
                context.getDatabasePath("app_document_database_2.db").getPath(), null, android.database.sqlite.SQLiteDatabase.OPEN_READONLY);
             Cursor row = db.rawQuery("SELECT convertPath FROM DocumentEntity WHERE name = ?", new String[] {"memo.hwp"})) {
            // A row must exist for memo.hwp, and its convertPath must equal the worker's output
            // path.
            assertTrue(row.moveToFirst());
            assertEquals(pdf.getPath(), row.getString(0));
        }

        // the reader opens it
        PdfReaderActivity activity = Robolectric.buildActivity(PdfReaderActivity.class, reader).setup().get();
        assertTrue(ReaderJobs.await(() -> ReaderJobs.fragment(activity) != null));
        PdfReaderFragment fragment = ReaderJobs.fragment(activity);
        // A single paragraph of text is expected to convert to a one-page PDF.
        assertTrue(ReaderJobs.await(() -> fragment.pdfReaderController != null && fragment.pdfReaderController.readerView != null
                && fragment.pdfReaderController.getPageCount() == 1));
    }

    /** The sending app's provider: one file, with its name and size. */
    public static class SenderProvider extends ContentProvider {
        /**
         * Set by the test before the intent is sent; every URI on this provider maps to this one
         * file.
         */
        static File file;

        @Override public boolean onCreate() { return true; }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Only the display name and size are returned, whatever projection is requested.
            MatrixCursor cursor = new MatrixCursor(new String[] {OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE});
            cursor.addRow(new Object[] {file.getName(), file.length()});
            return cursor;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // The file is opened read-only regardless of the requested mode.
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override public String getType(Uri uri) { return "application/vnd.hancom.hwp"; }
        /**
         * Writes have no effect: insert returns null, and delete and update return 0.
         */
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }
}
