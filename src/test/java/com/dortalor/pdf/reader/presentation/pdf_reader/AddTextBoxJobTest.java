/*
 * Checks the add-text tool end to end. AddTextActivity, opened with FROM_TOOL_FEATURE, lists one
 * PDF, and tapping it starts PdfReaderActivity. There "Add text" opens a FrameAddTextView, "Hello
 * box" is typed and confirmed, and the edit toolbar's Done saves. One test checks the saved
 * FreeText contents and that the progress overlay goes away. The other removes the file's folder
 * before saving and expects the something-went-wrong toast. pdfInDownloads must run before
 * addTextBox, whose index sync and listing need the saved PDF.
 */
package com.dortalor.pdf.reader.presentation.pdf_reader;

import static com.dortalor.pdf.reader.presentation.ToolScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;
import com.dortalor.pdf.reader.presentation.ToolScreens;
import com.dortalor.pdf.reader.presentation.add_text.AddTextActivity;
import com.dortalor.pdf.reader.presentation.widget.FrameAddTextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** The add-text tool opens the picked PDF in the reader; the typed text box is saved into the PDF. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi", shadows = ReaderJobs.PdfiumByPdfBox.class)
public class AddTextBoxJobTest {

    /**
     * A fresh directory per test is passed to grantStorage, so each test lists exactly its own
     * PDF.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void addTextBoxFromTheToolAndSave() throws Exception {
        File pdf = pdfInDownloads();
        PdfReaderFragment fragment = addTextBox();
        ToolScreens.tap(fragment.getToolbarEdit().btnDone);

        // Saving completes after the tap, so the file is polled until page 0 holds one FreeText
        // annotation.
        waitFor("the text box is saved", () -> ReaderJobs.saved(pdf, 0, "FreeText").size() == 1);
        assertEquals("Hello box", ReaderJobs.saved(pdf, 0, "FreeText").get(0).getContents());
        // The overlay view is removed from the hierarchy, not just hidden, since the check expects
        // findViewById to return null.
        waitFor("the loading overlay is gone", () -> fragment.requireView().findViewById(R.id.ui_settings_progress) == null);
    }

    @Test
    public void aFailedSaveIsShown() throws Exception {
        File pdf = pdfInDownloads();
        PdfReaderFragment fragment = addTextBox();
        // The file's folder is gone (storage removed) when the user saves.
        File downloads = pdf.getParentFile();
        // The whole parent folder is moved to a sibling named "gone", so the PDF's path no longer
        // exists when Done is tapped. assertTrue ensures the move happened.
        assertTrue(downloads.renameTo(new File(downloads.getParentFile(), "gone")));
        ToolScreens.tap(fragment.getToolbarEdit().btnDone);

        // The toast is compared with the app's own string resource, so the check follows the
        // current wording and locale.
        waitFor("the failure is shown", () -> fragment.getString(R.string.something_went_wrong).equals(ShadowToast.getTextOfLatestToast()));
    }

    private File pdfInDownloads() throws Exception {
        // Editing is enabled before the file is saved and the tool opened.
        ReaderJobs.enableEditing();
        ToolScreens.grantStorage(folder.getRoot());
        // savePdf returns a path string, which becomes the File later read by ReaderJobs.saved.
        return new File(ToolScreens.savePdf("text.pdf", 1, null));
    }

    private PdfReaderFragment addTextBox() throws Exception {
        // The index is synced here so the tool's list sees the PDF saved just before.
        ToolScreens.syncIndex();

        // The tool as home opens it: pick the file.
        FragmentActivity tool = Robolectric.buildActivity(AddTextActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AddTextActivity.class)
                        .putExtra(AddTextActivity.KEY_FROM, AddTextActivity.FROM_TOOL_FEATURE)).setup().get();
        RecyclerView list = tool.findViewById(R.id.rcvPDF);
        waitFor("the PDF is listed", () -> list.getChildCount() == 1);
        ToolScreens.tap(list.getChildAt(0));
        // peek waits without consuming; the intent is then popped and checked to target
        // PdfReaderActivity.
        waitFor("the reader is started", () -> shadowOf(tool).peekNextStartedActivity() != null);
        Intent reader = shadowOf(tool).getNextStartedActivity();
        assertEquals(PdfReaderActivity.class.getName(), reader.getComponent().getClassName());

        // The reader opens on its edit tab; the user taps "Add text" and types.
        PdfReaderActivity activity = Robolectric.buildActivity(PdfReaderActivity.class, reader).setup().get();
        // The button may not exist or be visible at first, so both are checked before tapping.
        waitFor("add text is offered", () -> {
            View v = activity.findViewById(R.id.btnAddText);
            return v != null && v.isShown();
        });
        ToolScreens.tap(activity.findViewById(R.id.btnAddText));
        waitFor("the text frame opens", () -> ReaderJobs.findView(activity.getWindow().getDecorView(), FrameAddTextView.class) != null);
        View frame = ReaderJobs.findView(activity.getWindow().getDecorView(), FrameAddTextView.class);
        ((EditText) frame.findViewById(R.id.inputText)).setText("Hello box");
        // The frame's own Done commits the text; the toolbar Done, which saves the file, is left
        // to the caller.
        ToolScreens.tap(frame.findViewById(R.id.btnDone));
        PdfReaderFragment fragment = ReaderJobs.fragment(activity);
        assertNotNull(fragment);
        // Done is enabled once there is an edit to save, and the fragment is returned so each test
        // can save, or break the save, itself.
        waitFor("done is enabled", () -> fragment.getToolbarEdit().btnDone.isEnabled());
        return fragment;
    }
}
