/*
 * Installs five files through DeviceFiles, launches MainActivity, navigates straight to home and
 * selects each type tab in turn, collecting the names its list shows. Lists are keyed by the page
 * fragment's class name and compared with the expected order, newest first. The Room table must
 * then hold exactly one row per file. grantStorage, names, idle and waitFor are package-visible
 * statics, which FavouriteFromOptionSheetJobTest also uses.
 */
package com.dortalor.pdf.reader.presentation.document;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.dortalor.global.data.domain.model.DocumentItem;
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;
import com.dortalor.pdf.reader.presentation.home.HomeFragment;
import com.dortalor.pdf.reader.presentation.main.MainActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

/** MediaStore's documents land in Room and each type tab of home lists its own, newest first. */
@RunWith(RobolectricTestRunner.class)
public class ListDocumentsByTabJobTest {

    @Test
    public void eachTabListsItsTypeFromMediaStoreThroughRoom() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        grantStorage(context);
        // DeviceFiles gives later-installed files later modification times, so newest first is the
        // reverse of this order.
        DeviceFiles.install("alpha.pdf", "beta.pdf", "letter.docx", "budget.xlsx", "talk.pptx");

        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        idle(1);
        // home straight away, in place of the splash and onboarding a new user goes through
        androidx.navigation.NavController nav = activity.getNavHostFragment().getNavController();
        nav.navigate(R.id.homeFragment, null, new androidx.navigation.NavOptions.Builder()
                .setPopUpTo(nav.getGraph().getStartDestinationId(), true).build());
        idle(1);
        HomeFragment home = (HomeFragment) activity.getNavHostFragment().getChildFragmentManager().getPrimaryNavigationFragment();
        TabLayout tabs = home.requireView().findViewById(R.id.tabLayout);

        Map<String, List<String>> shown = new HashMap<>();
        // Selecting a tab creates its page; each page is tagged "f" plus its position and has no
        // names until its list has loaded.
        for (int i = 0; i < tabs.getTabCount(); i++) {
            tabs.getTabAt(i).select();
            String tag = "f" + i;
            waitFor(() -> !names(home, tag).isEmpty());
            // Keying by the page's class name makes the assertions independent of tab order.
            shown.put(home.getChildFragmentManager().findFragmentByTag(tag).getClass().getSimpleName(), names(home, tag));
        }
        assertEquals(Arrays.asList("talk", "budget", "letter", "beta", "alpha"), shown.get("TabAllListFragment"));
        assertEquals(Arrays.asList("beta", "alpha"), shown.get("TabPdfListFragment"));
        assertEquals(Arrays.asList("letter"), shown.get("TabWordListFragment"));
        assertEquals(Arrays.asList("budget"), shown.get("TabXlsListFragment"));
        assertEquals(Arrays.asList("talk"), shown.get("TabPptListFragment"));

        // A count of 5 means one entity per MediaStore file, with none duplicated.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(context.getDatabasePath("app_document_database_2.db").getPath(), null, SQLiteDatabase.OPEN_READONLY);
        try (Cursor rows = db.rawQuery("SELECT COUNT(*) FROM DocumentEntity", null)) {
            rows.moveToFirst();
            assertEquals(5, rows.getInt(0));
        }
    }

    /**
     * Each call makes a new temporary sdcard folder, sets it as external storage, maps the uid to
     * the package and allows the manage-external-storage app op.
     */
    static void grantStorage(Context context) throws Exception {
        java.nio.file.Path sdcard = Files.createTempDirectory("sdcard");
        ShadowEnvironment.setExternalStorageDirectory(sdcard);
        ShadowEnvironment.addExternalDir(sdcard.toString());
        int uid = context.getApplicationInfo().uid;
        shadowOf(context.getPackageManager()).setPackagesForUid(uid, context.getPackageName());
        shadowOf(context.getSystemService(AppOpsManager.class))
                .setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, uid, context.getPackageName(), AppOpsManager.MODE_ALLOWED);
    }

    /**
     * Returns an empty list while the page is not added or has no view yet. Only DocumentItem
     * entries of the adapter's current list are named; other item types are skipped.
     */
    @SuppressWarnings("unchecked")
    static List<String> names(Fragment parent, String tag) {
        List<String> names = new ArrayList<>();
        Fragment page = parent.getChildFragmentManager().findFragmentByTag(tag);
        View view = page == null ? null : page.getView();
        if (view == null) return names;
        RecyclerView list = view.findViewById(R.id.rcvDocument);
        for (Object item : ((ListAdapter<Object, ?>) list.getAdapter()).getCurrentList()) {
            if (item instanceof DocumentItem) names.add(((DocumentItem) item).name);
        }
        return names;
    }

    /**
     * Each second is two rounds of 100 ms real sleep and 500 ms of looper time; idle(1) advances
     * the looper one second.
     */
    static void idle(int seconds) throws InterruptedException {
        for (int k = 0; k < seconds * 2; k++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
    }

    /**
     * Polls up to 60 rounds and returns quietly on timeout, so callers must assert afterwards.
     */
    static void waitFor(Supplier<Boolean> condition) throws InterruptedException {
        for (int k = 0; k < 60 && !condition.get(); k++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
    }
}
