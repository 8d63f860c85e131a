/*
 * Checks that when remote config selects home version 2, its first page shows recently opened
 * documents in most-recent-first order and, on the second tab, the favourites. The test grants
 * all-files access through shadows, installs four device files and sets the remote value. It then
 * launches the app through onboarding into the second home. It marks two documents as opened and
 * one as favourite through the shared DocumentViewModel, then reads the names held by the first
 * page's adapter. The local waitFor helpers drive the main looper while polling.
 */
package com.dortalor.pdf.reader.presentation.recent_favorite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dortalor.global.data.domain.model.DocumentItem;
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;
import com.dortalor.pdf.reader.presentation.document.DeviceFiles;
import com.dortalor.pdf.reader.presentation.document.DocumentViewModel;
import com.dortalor.pdf.reader.presentation.home_2.Home2Fragment;
import com.dortalor.pdf.reader.presentation.main.MainActivity;
import com.dortalor.pdf.reader.presentation.onboard.OnboardFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;
import com.dortalor.pdf.reader.presentation.ToolScreens;

/** Remote config picks home v2, whose first page lists the recent and the favourite documents. */
@RunWith(RobolectricTestRunner.class)
public class RecentFavoriteOnHome2JobTest {

    @Test
    public void home2FirstPageListsRecentThenFavouriteDocuments() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The app's uid is needed both to map the package for app-ops checks and to set the
        // all-files access mode below.
        int uid = context.getApplicationInfo().uid;
        ShadowEnvironment.addExternalDir("sdcard");
        // Maps the uid to this package so app-ops lookups for the package resolve.
        shadowOf(context.getPackageManager()).setPackagesForUid(uid, context.getPackageName());
        // Allows all-files access, so the app can list device files without a permission screen.
        shadowOf(context.getSystemService(AppOpsManager.class)).setMode(
                AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, uid, context.getPackageName(), AppOpsManager.MODE_ALLOWED);
        // Four files of different types; the view model is later expected to list all four.
        DeviceFiles.install("alpha.pdf", "beta.pdf", "letter.docx", "talk.pptx");
        // the server's answer: the second home
        FirebaseRemoteConfig.setRemoteValues(Collections.singletonMap("config_home_ui", "2"));
        // Activates the remote value before launch, so the home version is already chosen when the
        // main activity starts.
        FirebaseRemoteConfig.getInstance().fetchAndActivate();

        // Uses the package's launch intent, the same one a launcher would send.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        waitFor(() -> current(activity) instanceof OnboardFragment || current(activity) instanceof Home2Fragment);
        // Taps Next at most three times and stops as soon as the current fragment is no longer
        // onboarding.
        for (int page = 0; page < 3 && current(activity) instanceof OnboardFragment; page++) {
            ToolScreens.tap(activity.findViewById(R.id.btnNext));
            // A condition that is never true makes this a fixed pause: five steps of 100 ms real
            // sleep plus 500 ms of looper time.
            waitFor(() -> false, 5);
        }
        assertTrue("home v2 after the onboarding", waitFor(() -> current(activity) instanceof Home2Fragment));
        Home2Fragment home = (Home2Fragment) current(activity);

        // the user opened alpha, then beta, and marked letter favourite
        DocumentViewModel documents = new ViewModelProvider(activity).get(DocumentViewModel.class);
        // Waits until all four installed files are loaded, so item() can find each name.
        waitFor(() -> documents.getDocumentsDisplayState().getValue().size() == 4);
        documents.updateDocumentRecently(item(documents, "alpha"));
        // Keeps the two recent updates more than a second apart; the test then expects beta, the
        // later one, listed before alpha.
        Thread.sleep(1100);
        documents.updateDocumentRecently(item(documents, "beta"));
        documents.updateDocumentFavorite(null, item(documents, "letter"));

        assertTrue(waitFor(() -> shown(home).equals(Arrays.asList("beta", "alpha"))));
        // The pager's first page is found by the tag "f0".
        Fragment page = home.getChildFragmentManager().findFragmentByTag("f0");
        ((TabLayout) page.requireView().findViewById(R.id.tabLayout)).getTabAt(1).select();
        // Tab index 1 switches the same page to favourites, where only letter is expected.
        assertTrue(waitFor(() -> shown(home).equals(Collections.singletonList("letter"))));
    }

    /**
     * Returns the loaded item with that exact name and fails the test when none matches.
     */
    private static DocumentItem item(DocumentViewModel documents, String name) {
        for (DocumentItem item : documents.getDocumentsDisplayState().getValue()) {
            if (item.name.equals(name)) return item;
        }
        throw new AssertionError(name);
    }

    @SuppressWarnings("unchecked")
    private static List<String> shown(Home2Fragment home) {
        List<String> names = new ArrayList<>();
        Fragment page = home.getChildFragmentManager().findFragmentByTag("f0");
        View view = page == null ? null : page.getView();
        if (view == null) return names;
        RecentDocumentAdapter adapter = (RecentDocumentAdapter) ((RecyclerView) view.findViewById(R.id.recyclerView)).getAdapter();
        for (Object item : adapter.getCurrentList()) {
            // Skips the EMPTY placeholder entry so only real documents are counted.
            if (!item.equals(DocumentItem.Companion.getEMPTY())) names.add(((DocumentItem) item).name);
        }
        return names;
    }

    /**
     * The primary navigation fragment of the nav host is the screen on show, or null before the
     * host exists.
     */
    private static Fragment current(MainActivity activity) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_container);
        return host == null ? null : host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        return waitFor(condition, 60);
    }

    /**
     * Polls up to the given number of steps, each a 100 ms real sleep plus 500 ms of main-looper
     * time. With 60 steps that is about 6 s of real time and 30 s of looper time. It returns the
     * condition's final value rather than failing.
     */
    private static boolean waitFor(BooleanSupplier condition, int steps) throws InterruptedException {
        for (int i = 0; i < steps && !condition.getAsBoolean(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
        return condition.getAsBoolean();
    }
}
