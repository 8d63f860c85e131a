/*
 * Checks that the print tool, opened the way the home screen's tools open it, prints whichever PDF
 * the user picks from its list. A Robolectric shadow of PrintManager stands in for the spooler: it
 * lays out and writes the app's adapter output to a cache file, and the test then counts that
 * file's pages. The first test unlocks a password-protected PDF through the password dialog and
 * prints it. It then closes that screen, opens a fresh one and prints a plain PDF. The second test
 * shows the password dialog is gone after the screen is recreated.
 */
package com.dortalor.pdf.reader.presentation.print;

import static com.dortalor.pdf.reader.presentation.ToolScreens.find;
import static com.dortalor.pdf.reader.presentation.ToolScreens.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.print.PrintJob;
import android.print.PrintJobInfo;
import android.print.PrintManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;
import com.dortalor.pdf.reader.presentation.ToolScreens;
import com.tom_roush.pdfbox.pdmodel.PDDocument;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.File;
import java.time.Duration;

/** Job (8): the print tool, opened as home's tools open it, prints the PDF the user picks, twice in a row, the first one locked. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PrintDocumentJobTest.Spooler.class)
public class PrintDocumentJobTest {

    /**
     * Its root is handed to grantStorage, so the PDFs saved by each test live in a fresh folder.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** The device's print spooler: writes the adapter's document to a file, then the job is completed. */
    @Implements(PrintManager.class)
    public static class Spooler {
        /**
         * The file written by the most recent print call; every call replaces it, so
         * assertPrintedAndClosed always reads the latest job's output.
         */
        static File printed;
        /**
         * Robolectric injects the real manager here so the returned PrintJob can be tied to it.
         */
        @RealObject PrintManager manager;

        /**
         * Runs layout and then a write of all pages on the calling thread before returning, so the
         * output file is complete as soon as print returns, provided the adapter writes within
         * onWrite.
         */
        @Implementation
        protected PrintJob print(String name, PrintDocumentAdapter adapter, PrintAttributes attributes) throws Exception {
            // Built by reflection in its default state; it is marked completed only if the adapter
            // reports that its write finished.
            PrintJobInfo info = ReflectionHelpers.callConstructor(PrintJobInfo.class);
            // The caller's attributes are ignored: A4 is passed as both the old and the new
            // attributes.
            PrintAttributes a4 = new PrintAttributes.Builder().setMediaSize(PrintAttributes.MediaSize.ISO_A4).build();
            // The layout result is not checked; the empty callback only lets the adapter finish
            // its layout step.
            adapter.onLayout(a4, a4, new CancellationSignal(), new PrintDocumentAdapter.LayoutResultCallback() {
                @Override
                public void onLayoutFinished(PrintDocumentInfo info, boolean changed) {}
            }, new Bundle());
            // createTempFile gives each print its own name starting with "printed" in the app's
            // cache.
            printed = File.createTempFile("printed", ".pdf", RuntimeEnvironment.getApplication().getCacheDir());
            // The descriptor is open only for the duration of the onWrite call and is closed as
            // soon as it returns.
            try (ParcelFileDescriptor out = ParcelFileDescriptor.open(printed, ParcelFileDescriptor.MODE_WRITE_ONLY)) {
                adapter.onWrite(new PageRange[] {PageRange.ALL_PAGES}, out, new CancellationSignal(), new PrintDocumentAdapter.WriteResultCallback() {
                    @Override
                    public void onWriteFinished(PageRange[] pages) {
                        // This refers to the outer PrintJobInfo, not the layout callback's
                        // parameter of the same name.
                        ReflectionHelpers.callInstanceMethod(info, "setState", ClassParameter.from(int.class, PrintJobInfo.STATE_COMPLETED));
                    }
                });
            }
            // The job wraps the info whose state the write callback may have set to completed.
            return ReflectionHelpers.callConstructor(PrintJob.class,
                    ClassParameter.from(PrintJobInfo.class, info), ClassParameter.from(PrintManager.class, manager));
        }
    }

    /**
     * Opens the screen with the extra that home's tools pass, waits for the list, and taps the
     * first row whose shown name starts with the given prefix.
     */
    private static ActivityController<PrintDocumentActivity> openAndPick(String name) {
        ActivityController<PrintDocumentActivity> controller = Robolectric.buildActivity(PrintDocumentActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PrintDocumentActivity.class)
                        .putExtra("open_from_key", "feature_tool")).setup();
        RecyclerView list = controller.get().findViewById(R.id.rcvPDF);
        try {
            // Exactly two rows are expected, one for each PDF the tests save; the checked
            // exception is rethrown as an assertion failure because this helper declares none.
            waitFor("the PDFs are listed", () -> list.getChildCount() == 2);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        // Runs one more second of main-looper time so the rows are bound before their names are
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        for (int i = 0; i < list.getChildCount(); i++) {
            // A prefix match lets "locked" find the row for locked.pdf, whatever text follows the
            // prefix.
            if (((TextView) list.getChildAt(i).findViewById(R.id.documentName)).getText().toString().startsWith(name)) {
                ToolScreens.tap(list.getChildAt(i));
                shadowOf(Looper.getMainLooper()).idle();
                return controller;
            }
        }
        throw new AssertionError("no row " + name);
    }

    /**
     * Passes only when the screen is finishing and the latest toast is the completed message, then
     * checks that the printed file has the expected page count.
     */
    private static void assertPrintedAndClosed(PrintDocumentActivity activity, int pages) throws Exception {
        String done = activity.getString(R.string.print_completed);
        waitFor("printing completes and the screen closes", () -> activity.isFinishing() && done.equals(ShadowToast.getTextOfLatestToast()));
        try (PDDocument doc = PDDocument.load(Spooler.printed)) {
            assertEquals(pages, doc.getNumberOfPages());
        }
    }

    @Test
    public void printsThePickedPdfsOneAfterTheOther() throws Exception {
        ToolScreens.grantStorage(folder.getRoot());
        // The locked file has 3 pages and the plain one 2, so the page count shows which file
        // reached the printer.
        ToolScreens.savePdf("locked.pdf", 3, "pw");
        ToolScreens.savePdf("plain.pdf", 2, null);
        ToolScreens.syncIndex();

        ActivityController<PrintDocumentActivity> first = openAndPick("locked");
        DialogEnterPasswordPrint dialog = find(first.get(), DialogEnterPasswordPrint.class);
        assertNotNull("the locked file asks for its password", dialog);
        ((EditText) dialog.requireView().findViewById(R.id.passwordInput)).setText("pw");
        ToolScreens.tap(dialog.requireView().findViewById(R.id.submitButton));
        // 3 pages means the decrypted locked file was printed.
        assertPrintedAndClosed(first.get(), 3);
        // the decrypted copy made for the printer does not stay behind
        assertArrayEquals(new String[0], RuntimeEnvironment.getApplication().getCacheDir().list((dir, n) -> n.startsWith("unlocked_pdf_")));
        // The first screen is torn down before the second opens, so the two prints do not overlap.
        first.pause().stop().destroy();
        // Without this reset, the first job's completed toast would already satisfy the second
        // wait.
        ShadowToast.reset();

        ActivityController<PrintDocumentActivity> second = openAndPick("plain");
        assertPrintedAndClosed(second.get(), 2);
    }

    @Test
    public void thePasswordDialogClosesWhenTheScreenIsRecreated() throws Exception {
        ToolScreens.grantStorage(folder.getRoot());
        ToolScreens.savePdf("locked.pdf", 3, "pw");
        ToolScreens.savePdf("plain.pdf", 2, null);
        ToolScreens.syncIndex();

        ActivityController<PrintDocumentActivity> screen = openAndPick("locked");
        assertNotNull(find(screen.get(), DialogEnterPasswordPrint.class));
        // turned while the dialog is open: the restored dialog can no longer print, so it is not left open
        screen.recreate();
        // Lets the recreated activity and its fragments finish restoring before the dialog is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(find(screen.get(), DialogEnterPasswordPrint.class));
    }
}
