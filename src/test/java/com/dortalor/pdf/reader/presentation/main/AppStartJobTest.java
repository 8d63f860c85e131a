package com.dortalor.pdf.reader.presentation.main;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;
import com.dortalor.pdf.reader.presentation.home.HomeFragment;
import com.dortalor.pdf.reader.presentation.onboard.OnboardFragment;

import org.junit.Before;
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
 * The start as the launcher makes it: PDFReaderApplication and its graph, MainActivity, the splash,
 * the onboarding of a new user (three taps on Next, storage access granted) and then the home screen;
 * a later start skips the onboarding.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartJobTest {

    @Before
    public void grantStorageAccess() {
        Context context = RuntimeEnvironment.getApplication();
        int uid = context.getApplicationInfo().uid;
        ShadowEnvironment.addExternalDir("sdcard");
        shadowOf(context.getPackageManager()).setPackagesForUid(uid, context.getPackageName());
        shadowOf(context.getSystemService(AppOpsManager.class)).setMode(
                AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, uid, context.getPackageName(), AppOpsManager.MODE_ALLOWED);
    }

    /**
     * A first start goes through the onboarding to home, and a later start goes from the splash
     * straight home. The app's stores live as long as the test JVM, so where an earlier test
     * finished the onboarding already, the first launch here is a later start too.
     */
    @Test
    public void launcherLeadsThroughOnboardingToHomeAndLaterStraightHome() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        MainActivity first = (MainActivity) Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        assertTrue("onboarding or home after the splash",
                waitFor(() -> current(first) instanceof OnboardFragment || current(first) instanceof HomeFragment));
        for (int page = 0; page < 3 && current(first) instanceof OnboardFragment; page++) {
            ToolScreens.tap(first.findViewById(R.id.btnNext));
            waitFor(() -> false, 5);
        }
        assertTrue("home after the onboarding", waitFor(() -> current(first) instanceof HomeFragment));

        MainActivity again = (MainActivity) Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        boolean[] onboarded = {false};
        assertTrue("home on a later start", waitFor(() -> {
            onboarded[0] |= current(again) instanceof OnboardFragment;
            return current(again) instanceof HomeFragment;
        }));
        assertFalse("no onboarding on a later start", onboarded[0]);
    }

    private static Fragment current(MainActivity activity) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_container);
        return host == null ? null : host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        return waitFor(condition, 60);
    }

    /** Lets background threads run in real time while the main looper's clock moves on. */
    private static boolean waitFor(BooleanSupplier condition, int steps) throws InterruptedException {
        for (int i = 0; i < steps; i++) {
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
        return condition.getAsBoolean();
    }
}
