/*
 * Launches MainActivity over two installed files, navigates straight to home and selects the first
 * tab. It waits until both rows are listed, finds beta's row, taps its more button and then the
 * favourite button of the option sheet. It then reads the Room database file directly with SQLite
 * to check that beta's isFavorite is 1 and alpha's is 0. It reuses the storage, idle, polling and
 * row-name helpers of ListDocumentsByTabJobTest.
 */
package com.dortalor.pdf.reader.presentation.document;

import static com.dortalor.pdf.reader.presentation.document.ListDocumentsByTabJobTest.grantStorage;
import static com.dortalor.pdf.reader.presentation.document.ListDocumentsByTabJobTest.idle;
import static com.dortalor.pdf.reader.presentation.document.ListDocumentsByTabJobTest.names;
import static com.dortalor.pdf.reader.presentation.document.ListDocumentsByTabJobTest.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.NavOptions;
import androidx.recyclerview.widget.RecyclerView;

import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;
import com.dortalor.pdf.reader.presentation.home.HomeFragment;
import com.dortalor.pdf.reader.presentation.main.MainActivity;
import com.dortalor.pdf.reader.widget.bottom_sheet.option.OptionBottomSheet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import com.dortalor.pdf.reader.presentation.ToolScreens;

/** A list item's option sheet marks the document favourite, in Room and on the row. */
@RunWith(RobolectricTestRunner.class)
public class FavouriteFromOptionSheetJobTest {

    @Test
    public void favouriteButtonOfTheOptionSheetStoresTheFavourite() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        grantStorage(context);
        DeviceFiles.install("alpha.pdf", "beta.pdf");
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        idle(1);
        NavController nav = activity.getNavHostFragment().getNavController();
        // Navigates to home and pops the back stack up to and including the start destination.
        nav.navigate(R.id.homeFragment, null, new NavOptions.Builder()
                .setPopUpTo(nav.getGraph().getStartDestinationId(), true).build());
        idle(1);
        HomeFragment home = (HomeFragment) activity.getNavHostFragment().getChildFragmentManager().getPrimaryNavigationFragment();
        ((com.google.android.material.tabs.TabLayout) home.requireView().findViewById(R.id.tabLayout)).getTabAt(0).select();
        // Tab pages are child fragments tagged "f" plus their position; this waits until the first
        // page lists both files.
        waitFor(() -> names(home, "f0").size() == 2);
        Fragment page = home.getChildFragmentManager().findFragmentByTag("f0");
        RecyclerView list = page.requireView().findViewById(R.id.rcvDocument);
        // The row's position is its index in the adapter's current list of document names.
        int row = names(home, "f0").indexOf("beta");
        // If the row has no view holder yet, measuring and laying out the list at 720 by 1280
        // makes the RecyclerView create holders for visible rows.
        if (list.findViewHolderForAdapterPosition(row) == null) {
            list.measure(android.view.View.MeasureSpec.makeMeasureSpec(720, android.view.View.MeasureSpec.EXACTLY),
                    android.view.View.MeasureSpec.makeMeasureSpec(1280, android.view.View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 720, 1280);
        }

        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(row);
        if (holder == null) { // the row as the adapter binds it when it scrolls into view
            RecyclerView.Adapter adapter = list.getAdapter();
            holder = adapter.createViewHolder(list, adapter.getItemViewType(row));
            adapter.bindViewHolder(holder, row);
        }
        ToolScreens.tap(holder.itemView.findViewById(R.id.moreButton));
        idle(1);
        // The option sheet is added to the page's child fragment manager, tagged with its class
        // name; its buttons are in the sheet's dialog.
        DialogFragment sheet = (DialogFragment) page.getChildFragmentManager().findFragmentByTag(OptionBottomSheet.class.getName());
        ToolScreens.tap(sheet.getDialog().findViewById(R.id.btnFavorite));
        // This wait does not fail on timeout; the assertions below do.
        waitFor(() -> favourite(context, "beta") == 1);

        assertEquals(1, favourite(context, "beta"));
        assertEquals(0, favourite(context, "alpha"));
    }

    /**
     * Opens the database read-only on each call and closes it afterwards. It returns the first
     * matching row's isFavorite, or -1 when no row has that name.
     */
    private static int favourite(Context context, String name) {
        SQLiteDatabase db = SQLiteDatabase.openDatabase(context.getDatabasePath("app_document_database_2.db").getPath(), null, SQLiteDatabase.OPEN_READONLY);
        try (Cursor rows = db.rawQuery("SELECT isFavorite FROM DocumentEntity WHERE name = ?", new String[] {name})) {
            return rows.moveToFirst() ? rows.getInt(0) : -1;
        } finally {
            db.close();
        }
    }
}
