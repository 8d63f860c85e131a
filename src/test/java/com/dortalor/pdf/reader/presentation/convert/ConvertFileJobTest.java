/*
 * Drives ConvertFileActivity under Robolectric for Word to PDF ("wtp") and PDF to Word ("ptw").
 * Each test builds a real input with Apache POI or PDFBox in the temporary folder, wraps it in a
 * DocumentItem, and starts the activity with the extras an outside open uses. It then polls with
 * await until the output file is in the Downloads directory and the success text shows. setUp
 * points external storage into the temporary folder, allows the all-files app op and reports an
 * internet-capable network; a test that expects success calls LocalServers.start, and tearDown
 * stops it. The static current field lets await describe the screen when a wait fails.
 */
package com.dortalor.pdf.reader.presentation.convert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Handler;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.dortalor.global.data.domain.model.DocumentItem;
import com.dortalor.localserver.LocalServers;
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;
import com.dortalor.pdf.reader.presentation.convert.process.ConvertFileW2PSuccessFragment;
import com.dortalor.pdf.reader.presentation.pdf_reader.PdfReaderActivity;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream;
import com.tom_roush.pdfbox.pdmodel.encryption.AccessPermission;
import com.tom_roush.pdfbox.pdmodel.encryption.StandardProtectionPolicy;
import com.tom_roush.pdfbox.pdmodel.font.PDType1Font;
import com.tom_roush.pdfbox.text.PDFTextStripper;

import org.apache.poi.xwpf.extractor.XWPFWordExtractor;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import com.dortalor.pdf.reader.presentation.ToolScreens;

/** Word to PDF and PDF to Word through ConvertFileActivity, started as the app starts it for a chosen file. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ConvertFileJobTest.MediaScanner.class, ToolScreens.PdfRendererByPdfBox.class, ToolScreens.PdfPageByPdfBox.class})
public class ConvertFileJobTest {

    /** The system's media scanner answers each scanned path (Robolectric's only records them). */
    @Implements(MediaScannerConnection.class)
    public static class MediaScanner {
        /**
         * Each path's callback is posted to the main looper instead of being run at once, so it
         * runs only when the test idles that looper, as await does; the mime types are ignored and
         * the reported Uri is a file Uri built from the path.
         */
        @Implementation
        protected static void scanFile(Context context, String[] paths, String[] mimeTypes,
                MediaScannerConnection.OnScanCompletedListener callback) {
            for (String path : paths) {
                new Handler(Looper.getMainLooper()).post(() -> callback.onScanCompleted(path, Uri.fromFile(new File(path))));
            }
        }
    }

    // A fresh folder for each test holds the inputs and the "storage" directory used as external
    // storage, so outputs written to Downloads are deleted with it.
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // From here on, Environment.getExternalStoragePublicDirectory resolves under this folder,
        // which is where downloads() looks for the converted file.
        ShadowEnvironment.setExternalStorageDirectory(folder.newFolder("storage").toPath());
        // The package and the allowed MANAGE_EXTERNAL_STORAGE op are registered both for the
        // application's uid and for Process.myUid below, so the all-files check passes whichever
        // of the two uids the app asks about.
        int uid = app.getApplicationInfo().uid;
        shadowOf(app.getPackageManager()).setPackagesForUid(uid, app.getPackageName());
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(
                AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, uid, app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        shadowOf(app.getPackageManager()).setPackagesForUid(android.os.Process.myUid(), app.getPackageName());
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                android.os.Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        // online, as NetworkState.isConnected asks
        android.net.ConnectivityManager connectivity = app.getSystemService(android.net.ConnectivityManager.class);
        // The INTERNET capability is attached to the active network, which is the network the
        // connectivity check reads.
        android.net.NetworkCapabilities capabilities = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
    }

    @After
    public void tearDown() {
        // Stopping here keeps a server started by one test from still running in the next, which
        // the no-server test depends on.
        LocalServers.stop();
    }

    // The type is the text after the last dot, so "Letter.docx" gives "docx" (a name without a dot
    // would give the whole name). The protected flag is true exactly when the password is
    // non-empty, and the password itself is passed along; the other positional arguments are
    // zeros, false and empty strings.
    private static DocumentItem item(File file, String password) {
        String name = file.getName();
        return new DocumentItem(0, name, file.getPath(), name.substring(name.lastIndexOf('.') + 1), file.length(),
                file.lastModified(), false, false, false, false, false, !password.isEmpty(), false, 0, 0,
                password, 0, "", "");
    }

    /** As MainActWordToPDF / MainActPDFToWord start it for a file opened from outside. */
    private ConvertFileActivity start(DocumentItem item, String convertType) {
        Intent intent = new Intent(app, ConvertFileActivity.class)
                .putExtra("convertType", convertType)
                .putExtra("open_from_key", "external")
                .putExtra("ACTION_DOCUMENT_ARG", item);
        // setup() runs the activity through create, start and resume. The activity is kept in
        // current so that a failing await can print its screen.
        current = Robolectric.buildActivity(ConvertFileActivity.class, intent).setup().get();
        // the window manager tells the window it is shown (Robolectric leaves it GONE on SDK 35,
        // so Lottie's drawable stays hidden and the success animation never plays to its end)
        try {
            // The method is reached by reflection, and any reflective failure is rethrown so the
            // test stops instead of running with a hidden window.
            android.view.ViewRootImpl.class.getMethod("dispatchAppVisibility", boolean.class)
                    .invoke(current.getWindow().getDecorView().getViewRootImpl(), true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return current;
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        // At most 150 rounds are run; each sleeps 100 ms of real time so background conversion
        // work can progress, then advances the main looper 500 ms so posted callbacks and
        // animations run. That bounds a wait at about 15 s of real time and 75 s of looper time.
        for (int k = 0; k < 150 && !condition.getAsBoolean(); k++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
        // The message is built before the check, from the shown fragment, the fragment list and
        // every visible text, and is reported only when the condition is still false.
        assertTrue(current == null ? "" : shown(current) + " " + current.getSupportFragmentManager().getFragments()
                + texts(current.getWindow().getDecorView()), condition.getAsBoolean());
    }

    private static ConvertFileActivity current;

    // Walks the view tree depth-first and puts each TextView's text (buttons included) in single
    // quotes after a space, so a check for "'Converted successfully'" matches a whole text and not
    // a fragment of a longer one.
    private static String texts(android.view.View view) {
        if (view instanceof android.widget.TextView) {
            return " '" + ((android.widget.TextView) view).getText() + "'";
        }
        StringBuilder all = new StringBuilder();
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                all.append(texts(((android.view.ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }

    // Returns the navigation host's primary fragment, or null when the host is not there yet;
    // callers use instanceof, which is false for null.
    private static Fragment shown(ConvertFileActivity activity) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_container);
        return host == null ? null : host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static File downloads(String name) {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), name);
    }

    @Test
    public void wordToPdfConvertsTheDocx() throws Exception {
        // The server must run before the activity starts, because the conversion begins as soon as
        // the screen is set up.
        LocalServers.start();
        File docx = new File(folder.getRoot(), "Letter.docx");
        try (XWPFDocument doc = new XWPFDocument(); FileOutputStream out = new FileOutputStream(docx)) {
            doc.createParagraph().createRun().setText("Dear reader, the invoice is attached.");
            doc.write(out);
        }
        ConvertFileActivity activity = start(item(docx, ""), "wtp");
        // The expected output keeps the input's base name with the new extension, written to
        // Downloads.
        File pdf = downloads("Letter.pdf");
        await(pdf::isFile);
        // The file can appear before the screen switches, so the success text is waited for
        // separately.
        await(() -> texts(activity.getWindow().getDecorView()).contains("'Converted successfully'"));

        try (PDDocument doc = PDDocument.load(pdf)) {
            // PDFTextStripper reads the text back from the produced PDF, checking the paragraph's
            // words reached it.
            assertTrue(new PDFTextStripper().getText(doc).contains("Dear reader, the invoice is attached."));
        }

        // once the success animation ends (no ad fills), the result screen opens; the user opens the PDF
        await(() -> shown(activity) instanceof ConvertFileW2PSuccessFragment);
        ToolScreens.tap(shown(activity).requireView().findViewById(R.id.btnOpenPDF));
        // Idling runs the click's posted work so the started activity is recorded before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(PdfReaderActivity.class.getName(), opened.getComponent().getClassName());
        // The reader must receive the converted file's path, not the input's.
        assertEquals(pdf.getPath(), ((DocumentItem) opened.getParcelableExtra("DOCUMENT_ITEM")).path);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void wordToPdfSaysConvertingToPdfWhileItConverts() throws Exception {
        LocalServers.start();
        File docx = new File(folder.getRoot(), "Notes.docx");
        try (XWPFDocument doc = new XWPFDocument(); FileOutputStream out = new FileOutputStream(docx)) {
            doc.createParagraph().createRun().setText("Notes for Monday.");
            doc.write(out);
        }
        // the loading shows as soon as the screen is created, before the conversion answers
        Intent intent = new Intent(app, ConvertFileActivity.class)
                .putExtra("convertType", "wtp")
                .putExtra("open_from_key", "external")
                .putExtra("ACTION_DOCUMENT_ARG", item(docx, ""));
        // Only create() is called, with no start or resume, so the title checked is the one set
        // while the screen is created, before any conversion result can change it.
        ConvertFileActivity activity = Robolectric.buildActivity(ConvertFileActivity.class, intent).create().get();
        // The expected text ends with the single ellipsis character, not three dots.
        assertEquals("Converting to PDF…", ((TextView) activity.findViewById(R.id.titleProcessing)).getText().toString());
    }

    @Test
    public void sharesTheConvertedPdfFromTheSuccessScreen() throws Exception {
        LocalServers.start();
        // the device's storage volume, which Share's all-files check reads
        ShadowEnvironment.addExternalDir(Environment.getExternalStorageDirectory().getPath());
        File docx = new File(folder.getRoot(), "Memo.docx");
        try (XWPFDocument doc = new XWPFDocument(); FileOutputStream out = new FileOutputStream(docx)) {
            doc.createParagraph().createRun().setText("Share this memo.");
            doc.write(out);
        }
        ConvertFileActivity activity = start(item(docx, ""), "wtp");
        await(() -> shown(activity) instanceof ConvertFileW2PSuccessFragment);
        Fragment success = shown(activity);
        // One more second of looper time lets the success screen finish its posted work before the
        // share tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ToolScreens.tap(success.requireView().findViewById(R.id.tvShare));
        // The file handed to the share check is the DocumentItem given to the success screen as
        // its "DOCUMENT_ITEM" argument.
        ToolScreens.sharesTheFile(activity, success.requireArguments().getParcelable("DOCUMENT_ITEM"));
    }

    @Test
    public void pdfToWordConvertsAPasswordProtectedPdf() throws Exception {
        LocalServers.start();
        File pdf = new File(folder.getRoot(), "Report.pdf");
        try (PDDocument doc = new PDDocument()) {
            PDPage page = new PDPage();
            doc.addPage(page);
            try (PDPageContentStream content = new PDPageContentStream(doc, page)) {
                content.beginText();
                content.setFont(PDType1Font.HELVETICA, 12);
                content.newLineAtOffset(72, 700);
                content.showText("Quarterly report for the board");
                content.endText();
            }
            // Owner and user passwords are both "secret" with default permissions, and the same
            // password is passed in the DocumentItem, so the item is marked protected.
            doc.protect(new StandardProtectionPolicy("secret", "secret", new AccessPermission()));
            doc.save(pdf);
        }
        ConvertFileActivity activity = start(item(pdf, "secret"), "ptw");
        File docx = downloads("Report.docx");
        await(docx::isFile);
        await(() -> texts(activity.getWindow().getDecorView()).contains("'Converted successfully'"));

        // XWPFWordExtractor reads the .docx text back to check the PDF's line was carried over.
        try (XWPFDocument doc = new XWPFDocument(new FileInputStream(docx))) {
            assertTrue(new XWPFWordExtractor(doc).getText().contains("Quarterly report for the board"));
        }
    }

    // LocalServers is not started here, so the conversion cannot reach its server.
    @Test
    public void withNoServerTheConversionShowsTheErrorDialog() throws Exception {
        File docx = new File(folder.getRoot(), "Offline.docx");
        try (XWPFDocument doc = new XWPFDocument(); FileOutputStream out = new FileOutputStream(docx)) {
            doc.createParagraph().createRun().setText("Nothing will reach the server.");
            doc.write(out);
        }
        ConvertFileActivity activity = start(item(docx, ""), "wtp");
        // The failure is shown as a fragment tagged "DismissibleDialog", and no PDF may be left in
        // Downloads.
        await(() -> activity.getSupportFragmentManager().findFragmentByTag("DismissibleDialog") != null);
        assertTrue(!downloads("Offline.pdf").exists());
    }
}
