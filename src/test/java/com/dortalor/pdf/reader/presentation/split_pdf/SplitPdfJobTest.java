/*
 * Two Robolectric tests drive SplitPdfActivity with the "feature_tool" extra. In each, a PDF is
 * saved into a temporary storage root, listed, tapped, some of its pages are tapped, and the name
 * dialog is given "part". The first test opens the file named in the success screen's arguments
 * and checks which pages it holds by their widths. The second deletes the source before the split
 * so that it fails, then recreates the activity and checks that the failure dialog is gone. Each
 * step waits, or idles the main looper, before it reads the views the previous step produced.
 */
package com.dortalor.pdf.reader.presentation.split_pdf;

import static com.dortalor.pdf.reader.presentation.ToolScreens.dialogView;
import static com.dortalor.pdf.reader.presentation.ToolScreens.find;
import static com.dortalor.pdf.reader.presentation.ToolScreens.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dortalor.global.data.domain.model.DocumentItem;
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;
import com.dortalor.pdf.reader.presentation.ToolScreens;
import com.dortalor.pdf.reader.widget.dialog.ActionFailedDialog;
import com.dortalor.pdf.reader.widget.dialog.SplitFileDialog;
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

import java.io.File;
import java.time.Duration;

/** Job (2): the split tool, opened as home's tools open it, saves the pages the user selects as a new PDF. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ToolScreens.PdfRendererByPdfBox.class, ToolScreens.PdfPageByPdfBox.class})
public class SplitPdfJobTest {

    // A fresh folder for each test, removed afterwards; its root is what grantStorage is given, so
    // the listed files come only from this test.
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void savesTheSelectedPagesAsANewPdf() throws Exception {
        // Storage is set up first, then the four-page book.pdf is written, then syncIndex runs, so
        // the file is already on disk when the sync happens.
        ToolScreens.grantStorage(folder.getRoot());
        ToolScreens.savePdf("book.pdf", 4, null);
        ToolScreens.syncIndex();

        FragmentActivity activity = Robolectric.buildActivity(SplitPdfActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SplitPdfActivity.class)
                        .putExtra("open_from_key", "feature_tool")).setup().get();
        ToolScreens.showWindow(activity);
        RecyclerView files = activity.findViewById(R.id.rcvPDF);
        // Exactly one row is expected because book.pdf is the only file in the new folder.
        waitFor("the PDF is listed", () -> files.getChildCount() == 1);
        ToolScreens.tap(files.getChildAt(0));

        // The page list exists only after the file is tapped, so the null check comes before
        // getAdapter; the count of 4 matches the pages saved.
        waitFor("its pages are shown", () -> activity.findViewById(R.id.rcvPdfContent) != null
                && ((RecyclerView) activity.findViewById(R.id.rcvPdfContent)).getAdapter().getItemCount() == 4);
        RecyclerView pages = activity.findViewById(R.id.rcvPdfContent);
        // the first row (pages 1-3) is on screen
        ToolScreens.tap(pages.getChildAt(0));
        // Idling between the taps lets the first selection be handled before the second tap
        // arrives.
        shadowOf(Looper.getMainLooper()).idle();
        // Child 2 is the third page, so pages 1 and 3 end up selected.
        ToolScreens.tap(pages.getChildAt(2));
        // Moves the looper clock ahead one second so that delayed work queued by the taps runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        ToolScreens.tap(activity.findViewById(R.id.btnDone));
        shadowOf(Looper.getMainLooper()).idle();
        SplitFileDialog nameDialog = find(activity, SplitFileDialog.class);
        assertNotNull("the name dialog opens", nameDialog);
        ((EditText) dialogView(nameDialog, R.id.renameInput)).setText("part");
        ToolScreens.tap(dialogView(nameDialog, R.id.btnDone));

        waitFor("the success screen shows", () -> find(activity, SplitFileSuccessFragment.class) != null);
        // The success fragment carries the new file as a DocumentItem under "DOCUMENT_ITEM"; its
        // path is the saved output.
        DocumentItem part = find(activity, SplitFileSuccessFragment.class).requireArguments().getParcelable("DOCUMENT_ITEM");
        try (PDDocument doc = PDDocument.load(new File(part.path))) {
            float[] widths = new float[doc.getNumberOfPages()];
            for (int i = 0; i < widths.length; i++) widths[i] = doc.getPage(i).getMediaBox().getWidth();
            // Two pages of widths 200 and 220, within 0.5, must be the first and the third page in
            // that order; a wrong page, an extra page or a swapped order changes the array and
            // fails.
            assertArrayEquals(new float[]{200, 220}, widths, 0.5f);
        }
    }

    @Test
    public void theFailureDialogClosesWhenTheScreenIsRecreated() throws Exception {
        ToolScreens.grantStorage(folder.getRoot());
        // The path is kept so that the file can be deleted after its pages are listed.
        String path = ToolScreens.savePdf("book.pdf", 2, null);
        ToolScreens.syncIndex();

        ActivityController<SplitPdfActivity> screen = Robolectric.buildActivity(SplitPdfActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SplitPdfActivity.class)
                        .putExtra("open_from_key", "feature_tool")).setup();
        FragmentActivity activity = screen.get();
        ToolScreens.showWindow(activity);
        RecyclerView files = activity.findViewById(R.id.rcvPDF);
        waitFor("the PDF is listed", () -> files.getChildCount() == 1);
        ToolScreens.tap(files.getChildAt(0));
        waitFor("its pages are shown", () -> activity.findViewById(R.id.rcvPdfContent) != null
                && ((RecyclerView) activity.findViewById(R.id.rcvPdfContent)).getAdapter().getItemCount() == 2);
        // Only the first of the two pages is selected here.
        ToolScreens.tap(((RecyclerView) activity.findViewById(R.id.rcvPdfContent)).getChildAt(0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // the file is deleted elsewhere before the split, which then fails
        new File(path).delete();
        ToolScreens.tap(activity.findViewById(R.id.btnDone));
        shadowOf(Looper.getMainLooper()).idle();
        SplitFileDialog nameDialog = find(activity, SplitFileDialog.class);
        ((EditText) dialogView(nameDialog, R.id.renameInput)).setText("part");
        ToolScreens.tap(dialogView(nameDialog, R.id.btnDone));
        // Waits until the split has failed and the failure dialog has been added.
        waitFor("the failure is told", () -> find(activity, ActionFailedDialog.class) != null);

        // turned while the failure is shown: the screen comes back, and the dialog, whose action is lost, is closed
        screen.recreate();
        // Lets the recreated activity finish restoring its fragments before the check.
        shadowOf(Looper.getMainLooper()).idle();
        // screen.get() returns the activity built by recreate, so the check runs on the restored
        // screen rather than on the old instance.
        assertNull(find(screen.get(), ActionFailedDialog.class));
    }
}
