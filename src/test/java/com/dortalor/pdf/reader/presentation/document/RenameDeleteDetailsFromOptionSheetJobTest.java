/*
 * Drives the option sheet of a document row on home's first tab through rename, details and
 * delete. Each action opens the sheet with `optionSheet`, then finds the sheet or dialog it starts
 * by its class-name tag in the page's child fragment manager. After each step the test checks
 * three places: the files on disk, the list the page shows, and the app's SQLite database through
 * `stored`. The steps share one `files` list, so after the rename its second entry is replaced to
 * keep later paths right.
 */
package com.dortalor.pdf.reader.presentation.document;

import static com.dortalor.pdf.reader.presentation.document.ListDocumentsByTabJobTest.grantStorage;
import static com.dortalor.pdf.reader.presentation.document.ListDocumentsByTabJobTest.idle;
import static com.dortalor.pdf.reader.presentation.document.ListDocumentsByTabJobTest.names;
import static com.dortalor.pdf.reader.presentation.document.ListDocumentsByTabJobTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.NavOptions;
import androidx.recyclerview.widget.RecyclerView;

import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;
import com.dortalor.pdf.reader.presentation.home.HomeFragment;
import com.dortalor.pdf.reader.presentation.main.MainActivity;
import com.dortalor.pdf.reader.widget.bottom_sheet.detail.DetailBottomSheet;
import com.dortalor.pdf.reader.widget.bottom_sheet.option.OptionBottomSheet;
import com.dortalor.pdf.reader.widget.dialog.DeleteDialog;
import com.dortalor.pdf.reader.widget.dialog.RenameDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import com.dortalor.pdf.reader.presentation.ToolScreens;

/** Rename, delete and details from a list item's option sheet. */
@RunWith(RobolectricTestRunner.class)
public class RenameDeleteDetailsFromOptionSheetJobTest {

    @Test
    public void optionSheetRenamesDeletesAndShowsDetails() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        grantStorage(context);
        List<File> files = DeviceFiles.install("alpha.pdf", "beta.pdf", "gamma.pdf");
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The controller is kept so the activity can be paused and resumed at the end, which is
        // what refreshes the list after a delete.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, launch).setup();
        MainActivity activity = controller.get();
        idle(1);
        NavController nav = activity.getNavHostFragment().getNavController();
        nav.navigate(R.id.homeFragment, null, new NavOptions.Builder()
                .setPopUpTo(nav.getGraph().getStartDestinationId(), true).build());
        idle(1);
        HomeFragment home = (HomeFragment) activity.getNavHostFragment().getChildFragmentManager().getPrimaryNavigationFragment();
        ((com.google.android.material.tabs.TabLayout) home.requireView().findViewById(R.id.tabLayout)).getTabAt(0).select();
        // Waits until the three installed PDFs are listed; `names` reads page "f0", the first
        // tab's page.
        waitFor(() -> names(home, "f0").size() == 3);
        Fragment page = home.getChildFragmentManager().findFragmentByTag("f0");

        // rename beta to bravo
        ToolScreens.tap(optionSheet(home, page, "beta").findViewById(R.id.btnRename));
        idle(1);
        // Dialog fragments are shown from the page's child fragment manager with their class name
        // as tag, which is how `dialog` finds them.
        Dialog rename = dialog(page, RenameDialog.class.getName());
        ((EditText) rename.findViewById(R.id.renameInput)).setText("bravo");
        ToolScreens.tap(rename.findViewById(R.id.btnDone));
        waitFor(() -> names(home, "f0").contains("bravo"));
        File renamed = new File(files.get(1).getParentFile(), "bravo.pdf");
        assertFalse(files.get(1).exists());
        assertTrue(renamed.exists());
        // The database row found by the new name must hold the renamed file's path, so the rename
        // reaches the store as well as the disk.
        assertEquals(renamed.getPath(), stored(context, "path", "bravo"));
        // The page's order is not what is being tested, so the names are sorted before they are
        // compared.
        assertEquals(Arrays.asList("alpha", "bravo", "gamma"), sorted(names(home, "f0")));
        files.set(1, renamed); // MediaStore's row follows a rename on disk (same id, new path)

        // details of gamma
        ToolScreens.tap(optionSheet(home, page, "gamma").findViewById(R.id.btnDetails));
        idle(1);
        Dialog details = dialog(page, DetailBottomSheet.class.getName());
        assertEquals("gamma", content(details, R.id.fileName));
        assertEquals(files.get(2).getPath(), content(details, R.id.path));
        // The size is shown as the byte count with ".0 B" added; for example, a 1234-byte file
        // reads "1234.0 B".
        assertEquals(files.get(2).length() + ".0 B", content(details, R.id.fileSize));
        // Closing the details sheet before the next step keeps `dialog` from finding a stale sheet
        // under another tag.
        ToolScreens.tap(details.findViewById(R.id.btnOk));
        idle(1);

        // delete alpha; the list follows when home comes back to the front
        ToolScreens.tap(optionSheet(home, page, "alpha").findViewById(R.id.btnDelete));
        idle(1);
        ToolScreens.tap(dialog(page, DeleteDialog.class.getName()).findViewById(R.id.btnDelete));
        // The deletion finishes off the main thread, so the test polls until the file is gone.
        waitFor(() -> !files.get(0).exists());
        assertFalse(files.get(0).exists());
        // Pausing and resuming home is what makes the page reload; the file is already gone at
        // this point, but the list still shows alpha.
        controller.pause().resume();
        waitFor(() -> !names(home, "f0").contains("alpha"));
        assertEquals(Arrays.asList("bravo", "gamma"), sorted(names(home, "f0")));
        // The row for alpha is gone from the database, so `stored` returns null.
        assertEquals(null, stored(context, "path", "alpha"));
    }

    /** Presses the row's more button and returns the option sheet's dialog. */
    private static Dialog optionSheet(HomeFragment home, Fragment page, String name) throws Exception {
        // The list is measured and laid out at 720 by 1280 so that the row's view holder is bound
        // and can be found by position.
        RecyclerView list = page.requireView().findViewById(R.id.rcvDocument);
        int row = names(home, "f0").indexOf(name);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(row);
        ToolScreens.tap(holder.itemView.findViewById(R.id.moreButton));
        // Idling lets the bottom sheet's fragment be added before it is looked up by tag.
        idle(1);
        return dialog(page, OptionBottomSheet.class.getName());
    }

    private static Dialog dialog(Fragment page, String tag) {
        // The cast throws a NullPointerException when no fragment has the tag, which fails the
        // test at the point where the dialog was expected.
        return ((DialogFragment) page.getChildFragmentManager().findFragmentByTag(tag)).getDialog();
    }

    private static String content(Dialog dialog, int id) {
        // Each detail row is a view holding its own TextView with id `content`; the outer id picks
        // the row and the inner id picks its value.
        return ((TextView) dialog.findViewById(id).findViewById(R.id.content)).getText().toString();
    }

    private static List<String> sorted(List<String> names) {
        // Sorts the given list in place by natural String order, so the caller's list is changed
        // and returned as is.
        names.sort(null);
        return names;
    }

    private static String stored(Context context, String column, String name) {
        // Opens the app's document database read-only for each call and closes it in the finally
        // block. It returns the column value from the first row whose name matches, or null when
        // there is no such row.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(context.getDatabasePath("app_document_database_2.db").getPath(), null, SQLiteDatabase.OPEN_READONLY);
        try (Cursor rows = db.rawQuery("SELECT " + column + " FROM DocumentEntity WHERE name = ?", new String[] {name})) {
            return rows.moveToFirst() ? rows.getString(0) : null;
        } finally {
            db.close();
        }
    }
}
