/*
 * Follows a protected PDF from Home's Tools tab to a .docx. The test writes a one-page PDF
 * encrypted with "secret" over a file created by ToolScreens.savePdf, opens Home, picks PDF to
 * Word, refuses a wrong password, accepts the right one, previews the file in PdfReaderActivity
 * and taps its Convert. Robolectric records started activities without launching them, so
 * started() pulls each recorded intent and the test builds that activity itself. The test is:
 * MainActivity, then the picker ConvertFileActivity, then PdfReaderActivity, then the converting
 * ConvertFileActivity. It ends when the .docx in Downloads holds the PDF's text.
 */
package com.dortalor.pdf.reader.presentation.convert;

import static com.dortalor.pdf.reader.presentation.home.ReturningUser.idle;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dortalor.localserver.LocalServers;
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;
import com.dortalor.pdf.reader.presentation.ToolScreens;
import com.dortalor.pdf.reader.presentation.convert.process.ConvertFileProcessFragment;
import com.dortalor.pdf.reader.presentation.home.HomeFragment;
import com.dortalor.pdf.reader.presentation.home.ReturningUser;
import com.dortalor.pdf.reader.presentation.home.ToolsType;
import com.dortalor.pdf.reader.presentation.main.MainActivity;
import com.dortalor.pdf.reader.presentation.pdf_reader.PdfReaderActivity;
import com.dortalor.pdf.reader.presentation.pdf_reader.ReaderJobs;
import com.dortalor.pdf.reader.widget.dialog.PasswordDialog;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream;
import com.tom_roush.pdfbox.pdmodel.encryption.AccessPermission;
import com.tom_roush.pdfbox.pdmodel.encryption.StandardProtectionPolicy;
import com.tom_roush.pdfbox.pdmodel.font.PDType1Font;

import org.apache.poi.xwpf.extractor.XWPFWordExtractor;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileInputStream;

/** Home's Tools tab, PDF to Word on a protected PDF: its password, the reader's preview, Convert, and the .docx. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ConvertFileJobTest.MediaScanner.class, ReaderJobs.PdfiumByPdfBox.class})
public class PdfToWordFromToolsJobTest {

    // The temporary root is handed to ToolScreens.grantStorage as the storage for this test.
    @Rule
    public TemporaryFolder sdcard = new TemporaryFolder();

    @After
    public void tearDown() {
        // Stops the server started in the test so it does not outlive it.
        LocalServers.stop();
    }

    /** The next activity started of the type. */
    private static Intent started(Class<?> type) {
        // Recorded intents are read in start order, and each one of another type is taken from the
        // queue and dropped, so a later call cannot find it. An AssertionError is thrown once the
        // queue is empty without a match.
        Application app = RuntimeEnvironment.getApplication();
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null && next.getComponent().getClassName().equals(type.getName())) return next;
        }
        throw new AssertionError("no " + type.getSimpleName() + " started");
    }

    @Test
    public void protectedPdfPreviewedThenConvertedToWord() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ToolScreens.grantStorage(sdcard.getRoot());
        LocalServers.start();
        // The network is reported as internet-capable before any screen asks whether the device is
        // online.
        android.net.ConnectivityManager connectivity = app.getSystemService(android.net.ConnectivityManager.class);
        android.net.NetworkCapabilities capabilities = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
        String path = ToolScreens.savePdf("Report.pdf", 1, null);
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
            doc.protect(new StandardProtectionPolicy("secret", "secret", new AccessPermission()));
            // The encrypted document overwrites the file at the path savePdf returned, before the
            // index is synced.
            doc.save(new File(path));
        }
        ToolScreens.syncIndex();

        // home, Tools, PDF to Word: back through MainActivity with the tool's key, which opens the picker
        ActivityController<MainActivity> main = ReturningUser.launchHome(HomeFragment.class);
        HomeFragment home = (HomeFragment) ReturningUser.current(main.get());
        ToolScreens.tap(home.requireView().findViewById(R.id.tabTools));
        idle(2);
        RecyclerView tools = home.requireView().findViewById(R.id.rvTools);
        // The Tools list position of PDF to Word is taken to be the enum's ordinal; scrolling
        // there and idling makes its view holder exist, since findViewHolderForAdapterPosition
        // returns null for an item not laid out.
        tools.scrollToPosition(ToolsType.PDF_TO_WORD.ordinal());
        idle(1);
        ToolScreens.tap(tools.findViewHolderForAdapterPosition(ToolsType.PDF_TO_WORD.ordinal()).itemView);
        idle(1);
        // The tool's tap starts MainActivity again; handing that intent to the running home
        // through newIntent is what makes it start the picker.
        main.newIntent(started(MainActivity.class));
        idle(1);
        ConvertFileActivity picker = Robolectric.buildActivity(ConvertFileActivity.class, started(ConvertFileActivity.class)).setup().get();
        ToolScreens.showWindow(picker);
        ConvertFileProcessFragment list = ToolScreens.find(picker, ConvertFileProcessFragment.class);
        RecyclerView files = list.requireView().findViewById(R.id.rcvMergePdf);
        // The picker lists files in the background, so the first row is waited for before it is
        // tapped.
        ToolScreens.waitFor("the PDF listed", () -> files.findViewHolderForAdapterPosition(0) != null);
        ToolScreens.tap(files.findViewHolderForAdapterPosition(0).itemView);

        // its password: a wrong one refused, then the right one
        ToolScreens.waitFor("the password dialog", () -> list.getChildFragmentManager().findFragmentByTag(PasswordDialog.class.getName()) != null);
        // The password dialog lives in the list fragment's child fragment manager, tagged with the
        // dialog's class name.
        DialogFragment dialog = (DialogFragment) list.getChildFragmentManager().findFragmentByTag(PasswordDialog.class.getName());
        View view = dialog.requireView();
        ((EditText) view.findViewById(R.id.edtPassword)).setText("wrong");
        ToolScreens.tap(view.findViewById(R.id.btnOk));
        ToolScreens.waitFor("wrong password refused", () -> view.findViewById(R.id.pwFail).getVisibility() == View.VISIBLE);
        // OK must be enabled again after the refusal before the right password is typed and
        // tapped.
        ToolScreens.waitFor("OK again", () -> view.findViewById(R.id.btnOk).isEnabled());
        ((EditText) view.findViewById(R.id.edtPassword)).setText("secret");
        ToolScreens.tap(view.findViewById(R.id.btnOk));
        // The dialog leaving the fragment manager shows the right password was accepted.
        ToolScreens.waitFor("the dialog closed", () -> !dialog.isAdded());
        idle(2);

        // the reader previews it; its Convert starts the conversion of the unlocked document
        PdfReaderActivity reader = Robolectric.buildActivity(PdfReaderActivity.class, started(PdfReaderActivity.class)).setup().get();
        ToolScreens.showWindow(reader);
        // Convert is checked for existence and for being shown, so the tap lands on a visible
        // button.
        ToolScreens.waitFor("the preview's Convert", () -> reader.findViewById(R.id.btnConvert) != null && reader.findViewById(R.id.btnConvert).isShown());
        ToolScreens.tap(reader.findViewById(R.id.btnConvert));
        idle(2);
        ConvertFileActivity convert = Robolectric.buildActivity(ConvertFileActivity.class, started(ConvertFileActivity.class)).setup().get();
        ToolScreens.showWindow(convert);
        // The expected output is the source name with ".pdf" replaced by ".docx", so a file named
        // Report.pdf gives Report.docx in Downloads; replace changes every ".pdf" in the name.
        File docx = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                new File(path).getName().replace(".pdf", ".docx"));
        ToolScreens.waitFor("the .docx", docx::isFile);
        // The file can exist before it is fully written, so it is reopened each round and any read
        // failure counts as not yet written.
        ToolScreens.waitFor("the .docx written", () -> {
            try (XWPFDocument doc = new XWPFDocument(new FileInputStream(docx))) {
                return new XWPFWordExtractor(doc).getText().contains("Quarterly report for the board");
            } catch (Exception e) {
                return false;
            }
        });
    }
}
