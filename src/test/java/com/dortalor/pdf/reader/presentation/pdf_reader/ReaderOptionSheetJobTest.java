/*
 * Opens a two-page PDF in the reader, then drives the option sheet three times: favourite, details
 * and rename. The press helper opens the sheet from the toolbar's more button and taps one of its
 * buttons, closing any sheet left open first. Favourite is checked by reading the app's Room
 * database file directly. Details are checked by the file name and path shown in
 * DetailBottomSheet, and rename by the file on disk plus the path in the view model's UI state.
 */
package com.dortalor.pdf.reader.presentation.pdf_reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;
import com.dortalor.pdf.reader.databinding.FragmentPdfReaderBinding;
import com.dortalor.pdf.reader.widget.TextContent;
import com.dortalor.pdf.reader.widget.bottom_sheet.detail.DetailBottomSheet;
import com.dortalor.pdf.reader.widget.bottom_sheet.option.OptionReadPdfBottomSheet;
import com.dortalor.pdf.reader.widget.dialog.RenameDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import com.dortalor.pdf.reader.presentation.ToolScreens;

/** The reader's option sheet marks the document favourite in Room, shows its details, and renames the file. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi", shadows = ReaderJobs.PdfiumByPdfBox.class)
public class ReaderOptionSheetJobTest {

    /**
     * The reader fragment under test, set in the test method before press or shown is used.
     */
    private PdfReaderFragment fragment;

    /** Opens the option sheet and presses one of its buttons. */
    private void press(int button) throws Exception {
        String tag = OptionReadPdfBottomSheet.class.getName();
        // A sheet left showing from an earlier press is dismissed first, and the next wait
        // confirms it is gone, so the tap on more opens a new sheet.
        if (fragment.getChildFragmentManager().findFragmentByTag(tag) != null) // closed as a tap outside closes it
            ((DialogFragment) fragment.getChildFragmentManager().findFragmentByTag(tag)).dismiss();
        assertTrue(ReaderJobs.await(() -> fragment.getChildFragmentManager().findFragmentByTag(tag) == null));
        ToolScreens.tap(((FragmentPdfReaderBinding) fragment.getBinding()).toolbarRead.btnMore);
        assertTrue(ReaderJobs.await(() -> fragment.getChildFragmentManager().findFragmentByTag(tag) != null));
        // The button is looked up inside the sheet's own view, not the reader's.
        ToolScreens.tap(fragment.getChildFragmentManager().findFragmentByTag(tag).requireView().findViewById(button));
    }

    /**
     * Waits until a fragment tagged with the type's class name is in the reader's child fragment
     * manager, then returns it.
     */
    private Fragment shown(Class<?> type) throws Exception {
        assertTrue(ReaderJobs.await(() -> fragment.getChildFragmentManager().findFragmentByTag(type.getName()) != null));
        return fragment.getChildFragmentManager().findFragmentByTag(type.getName());
    }

    @Test
    public void favouritesShowsDetailsAndRenames() throws Exception {
        File pdf = ReaderJobs.writePdf("report.pdf", 2, null);
        PdfReaderActivity activity = ReaderJobs.open(ReaderJobs.item(pdf)).get();
        assertTrue(ReaderJobs.await(() -> ReaderJobs.fragment(activity) != null));
        fragment = ReaderJobs.fragment(activity);
        assertTrue(ReaderJobs.await(() -> fragment.pdfReaderController != null && fragment.pdfReaderController.readerView != null));

        press(R.id.btnFavorite);
        // favourite gives -1 while the database file or the row is missing, so the wait keeps
        // polling until isFavorite reads 1.
        assertTrue(ReaderJobs.await(() -> favourite(pdf.getPath()) == 1));

        press(R.id.btnDetail);
        View details = shown(DetailBottomSheet.class).requireView();
        assertEquals("report.pdf", ((TextContent) details.findViewById(R.id.fileName)).getContent());
        assertEquals(pdf.getPath(), ((TextContent) details.findViewById(R.id.path)).getContent());
        // Closing the details sheet before the next press keeps only one sheet open at a time.
        ToolScreens.tap(details.findViewById(R.id.btnOk));

        press(R.id.btnRename);
        View rename = shown(RenameDialog.class).requireView();
        ((EditText) rename.findViewById(R.id.renameInput)).setText("summary");
        ToolScreens.tap(rename.findViewById(R.id.btnDone));
        File renamed = new File(pdf.getParentFile(), "summary.pdf");
        assertTrue(ReaderJobs.await(() -> renamed.exists()));
        assertFalse(pdf.exists());
        // The reader's current document path must follow the rename, not keep the old path.
        assertTrue(ReaderJobs.await(() -> renamed.getPath().equals(
                fragment.getPdfReaderViewModel().getUiState().getValue().documentItem.path)));
    }

    /**
     * Opens the Room database file read-only through SQLite and reads the isFavorite column for
     * the row with this path; it returns -1 when the file does not exist or no row matches.
     */
    private static int favourite(String path) {
        Context context = RuntimeEnvironment.getApplication();
        File db = context.getDatabasePath("app_document_database_2.db");
        if (!db.exists()) return -1;
        SQLiteDatabase sql = SQLiteDatabase.openDatabase(db.getPath(), null, SQLiteDatabase.OPEN_READONLY);
        try (Cursor rows = sql.rawQuery("SELECT isFavorite FROM DocumentEntity WHERE path = ?", new String[] {path})) {
            return rows.moveToFirst() ? rows.getInt(0) : -1;
        } finally {
            // The database is closed in finally, even if the query throws.
            sql.close();
        }
    }
}
