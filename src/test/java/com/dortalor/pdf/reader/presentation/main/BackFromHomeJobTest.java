/*
 * Runs one Robolectric session from launch to exit. After the storage grant and SDK provider setup
 * of a normal start, the test pages through any onboarding and presses back on home. It then taps
 * the exit button on the sheet that appears, and finally calls the view model's exit hook to see
 * which activity is started. current and exitSheet read fragments from MainActivity's fragment
 * manager, and waitFor lets real threads and the paused main looper advance together.
 */
package com.dortalor.pdf.reader.presentation.main;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;
import com.dortalor.pdf.reader.presentation.exit.ExitActivity;
import com.dortalor.pdf.reader.presentation.home.HomeFragment;
import com.dortalor.pdf.reader.presentation.onboard.OnboardFragment;
import com.dortalor.pdf.reader.widget.bottom_sheet.exit.ExitBottomSheet;
import com.dortalor.sdk.ik_sdk.startup2.SdkInitProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;
import com.dortalor.pdf.reader.presentation.ToolScreens;

/**
 * Back on home: HomeFragment asks for the "back_app" interstitial; none fills, so the exit sheet
 * shows, and its exit button leaves the app; after a dismissed back ad the app leaves through
 * ExitActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class BackFromHomeJobTest {

    @Test
    public void backOnHomeShowsTheExitSheetAndLeaves() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        int uid = context.getApplicationInfo().uid;
        ShadowEnvironment.addExternalDir("sdcard");
        shadowOf(context.getPackageManager()).setPackagesForUid(uid, context.getPackageName());
        shadowOf(context.getSystemService(AppOpsManager.class)).setMode(
                AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, uid, context.getPackageName(), AppOpsManager.MODE_ALLOWED);
        Robolectric.setupContentProvider(SdkInitProvider.class, context.getPackageName() + ".iksdkinitprovider");
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        MainActivity activity = (MainActivity) Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        // This wait is not asserted: a run whose stores already hold a finished onboarding can
        // land on home directly, and then the loop below does nothing.
        waitFor(() -> current(activity) instanceof OnboardFragment || current(activity) instanceof HomeFragment);
        // Makes at most three Next taps, each followed by a fixed 5-round pause, and stops once
        // the onboarding is no longer the current screen.
        for (int page = 0; page < 3 && current(activity) instanceof OnboardFragment; page++) {
            ToolScreens.tap(activity.findViewById(R.id.btnNext));
            waitFor(() -> false, 5);
        }
        assertTrue("home", waitFor(() -> current(activity) instanceof HomeFragment));
        // An extra pause on home, then a check that the activity is still live, so a later
        // finishing state can only come from the steps that follow.
        waitFor(() -> false, 5);
        assertTrue(!activity.isFinishing());

        // Back goes through the OnBackPressedDispatcher, the path that registered back callbacks
        // receive.
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue("exit sheet", waitFor(() -> exitSheet(activity) != null));
        // Showing the sheet must not finish the activity; only its exit button is expected to.
        assertTrue(!activity.isFinishing());
        ToolScreens.tap(exitSheet(activity).requireView().findViewById(R.id.exitButton));
        // activity::isFinishing serves directly as the BooleanSupplier.
        assertTrue("finished after exit", waitFor(activity::isFinishing));

        // A back ad that showed and was dismissed sends ExitApp: the app leaves through ExitActivity.
        activity.getMainViewModel().onExitApp(true);
        // peekNextStartedActivity reads the next started intent without consuming it. The
        // condition therefore holds only if the earliest unconsumed start is ExitActivity.
        assertTrue("exit screen", waitFor(() -> {
            Intent next = shadowOf(activity).peekNextStartedActivity();
            return next != null && ExitActivity.class.getName().equals(next.getComponent().getClassName());
        }));
    }

    /**
     * Returns the first ExitBottomSheet among the activity's top-level fragments that has a view.
     * A sheet added but without its view yet counts as absent. Returns null otherwise.
     */
    private static ExitBottomSheet exitSheet(MainActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof ExitBottomSheet && f.getView() != null) return (ExitBottomSheet) f;
        }
        return null;
    }

    /**
     * The primary fragment of the nav host's child manager, or null while no host is found.
     */
    private static Fragment current(MainActivity activity) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_container);
        return host == null ? null : host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        return waitFor(condition, 60);
    }

    /**
     * Polls with 100 ms real sleeps and 500 ms main-looper steps, stops early once the condition
     * holds, and re-reads it at the end.
     */
    private static boolean waitFor(BooleanSupplier condition, int steps) throws InterruptedException {
        for (int i = 0; i < steps && !condition.getAsBoolean(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
        return condition.getAsBoolean();
    }
}
