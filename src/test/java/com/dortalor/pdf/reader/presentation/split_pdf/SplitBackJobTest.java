/*
 * Checks where Back from split's page selection leads with no pages chosen. A document handed in
 * by intent makes the tool finish. A tool opened from Tools, with its file picked from the list,
 * returns to that list and stays open. The shared helper builds the activity, reaches the
 * three-page selection either way, and taps Back.
 */
package com.dortalor.pdf.reader.presentation.split_pdf;

import static com.dortalor.pdf.reader.presentation.ToolScreens.find;
import static com.dortalor.pdf.reader.presentation.ToolScreens.waitFor;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dortalor.global.data.domain.model.DocumentItem;
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;
import com.dortalor.pdf.reader.presentation.ToolScreens;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;

/** Back from split's pages with nothing selected: a file handed to the tool leaves it; the tool opened from Tools goes back to its files. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ToolScreens.PdfRendererByPdfBox.class, ToolScreens.PdfPageByPdfBox.class})
public class SplitBackJobTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    // Builds and shows the tool, picks the only listed file when no document was handed in, waits
    // for the three-page selection, and taps Back. The activity is returned so each test can check
    // where Back led.
    private static FragmentActivity pages(Intent intent) throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(SplitPdfActivity.class, intent).setup().get();
        ToolScreens.showWindow(activity);
        // The list step is skipped only when the intent carries this key, so a test handing in a
        // document must use the same key.
        if (!intent.hasExtra(SplitPdfActivity.ACTION_DOCUMENT_ARG)) {
            RecyclerView files = activity.findViewById(R.id.rcvPDF);
            waitFor("the PDF is listed", () -> files.getChildCount() == 1);
            ToolScreens.tap(files.getChildAt(0));
        }
        waitFor("its pages are shown", () -> find(activity, PageSelectionFragment.class) != null
                && activity.findViewById(R.id.rcvPdfContent) != null
                && ((RecyclerView) activity.findViewById(R.id.rcvPdfContent)).getAdapter().getItemCount() == 3);
        ToolScreens.tap(activity.findViewById(R.id.btnBack));
        return activity;
    }

    @Test
    public void backFromAChosenFilesPagesLeavesTheTool() throws Exception {
        ToolScreens.grantStorage(folder.getRoot());
        File pdf = new File(ToolScreens.savePdf("three.pdf", 3, null));
        // A DocumentItem for the saved file with its real name, path, size and modification time;
        // every flag false and the other fields zero or empty.
        DocumentItem item = new DocumentItem(0, pdf.getName(), pdf.getPath(), "pdf", pdf.length(), pdf.lastModified(),
                false, false, false, false, false, false, false, 0, 0, "", 0, "", "");
        // as OptionBottomSheet.startSplitPdf sends it
        FragmentActivity activity = pages(new Intent(RuntimeEnvironment.getApplication(), SplitPdfActivity.class)
                .putExtra("ACTION_DOCUMENT_ARG", item)
                .putExtra("ACTION_AFTER_SELECT_PAGE_ARG", "DOC_SELECTION"));
        // Back from a handed-in document's pages must finish the tool.
        waitFor("the split tool is left", activity::isFinishing);
    }

    @Test
    public void backFromPagesOpenedFromToolsGoesBackToTheFiles() throws Exception {
        ToolScreens.grantStorage(folder.getRoot());
        ToolScreens.savePdf("three.pdf", 3, null);
        // Indexing makes the saved PDF appear as the single item of the tool's file list.
        ToolScreens.syncIndex();
        FragmentActivity activity = pages(new Intent(RuntimeEnvironment.getApplication(), SplitPdfActivity.class)
                .putExtra("open_from_key", "feature_tool"));
        // Back must remove the page selection and show the file list again.
        waitFor("the file list is back", () -> find(activity, PageSelectionFragment.class) == null
                && activity.findViewById(R.id.rcvPDF) != null && activity.findViewById(R.id.rcvPDF).isShown());
        // The tool stays open after returning to its list.
        assertFalse(activity.isFinishing());
    }
}
