/*
 * Drives MainActivity under Robolectric from its launch intent through onboarding to home, then
 * sends it to the background and back to check that the app is foreground again, that no resume ad
 * is on screen, that no activity was started, and that home is still shown and resumed. current
 * reads the nav host's primary fragment; waitFor is the only way the test lets time pass.
 */
package com.app.ads2;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.navigation.fragment.NavHostFragment;

import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;
import com.dortalor.pdf.reader.presentation.home.HomeFragment;
import com.dortalor.pdf.reader.presentation.main.MainActivity;
import com.dortalor.pdf.reader.presentation.onboard.OnboardFragment;
import com.dortalor.sdk.ik_sdk.startup.ActivityProvider;
import com.dortalor.sdk.ik_sdk.startup2.SdkInitProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;
import com.dortalor.pdf.reader.presentation.ToolScreens;

/**
 * The resume ad: MainActivity is on the app's resume-ad list and the splash turns resume ads back
 * on when it is done; when the app comes back to the foreground over home, the resume ad is asked
 * for, none fills, and home goes on with no ad on screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ResumeAdJobTest {

    @Test
    public void backToForegroundOverHomeAsksTheResumeAdAndGoesOn() throws Exception {
        Application context = RuntimeEnvironment.getApplication();
        int uid = context.getApplicationInfo().uid;
        // The app finds a shadowed external storage directory and, through AppOpsManager, sees
        // all-files access allowed for its own uid.
        ShadowEnvironment.addExternalDir("sdcard");
        shadowOf(context.getPackageManager()).setPackagesForUid(uid, context.getPackageName());
        shadowOf(context.getSystemService(AppOpsManager.class)).setMode(
                AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, uid, context.getPackageName(), AppOpsManager.MODE_ALLOWED);
        // The SDK's init provider is created by hand under its authority, before the activity is
        // built.
        Robolectric.setupContentProvider(SdkInitProvider.class, context.getPackageName() + ".iksdkinitprovider");
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, launch).setup();
        MainActivity activity = controller.get();
        waitFor(() -> current(activity) instanceof OnboardFragment || current(activity) instanceof HomeFragment);
        // At most three Next taps are made. The loop stops early once the current fragment is no
        // longer OnboardFragment.
        for (int page = 0; page < 3 && current(activity) instanceof OnboardFragment; page++) {
            ToolScreens.tap(activity.findViewById(R.id.btnNext));
            // A condition that is always false runs all 5 steps, which gives 2.5 seconds of looper
            // time for the next page to settle.
            waitFor(() -> false, 5);
        }
        assertTrue("home", waitFor(() -> current(activity) instanceof HomeFragment));
        assertTrue("resume ad may show over home", AdLogger.canShowResumeAd(activity));

        controller.pause().stop();
        assertFalse(ActivityProvider.isForeground());
        // Clearing earlier starts means the check after the restart only sees activities started
        // after this point.
        shadowOf(context).clearNextStartedActivities();
        controller.restart().resume();
        // Ten steps give 5 seconds of looper time for the resume-ad request to finish before the
        // checks.
        waitFor(() -> false, 10);

        assertTrue(ActivityProvider.isForeground());
        assertFalse("no resume ad on screen", ActivityProvider.getResumeAdShowing());
        assertNull("nothing started over home", shadowOf(context).getNextStartedActivity());
        assertTrue(activity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED));
        assertTrue(current(activity) instanceof HomeFragment);
    }

    private static Fragment current(MainActivity activity) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_container);
        // This is null when the nav host is missing. Otherwise it is the fragment of the current
        // destination.
        return host == null ? null : host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        return waitFor(condition, 60);
    }

    /**
     * Each step sleeps 100 ms and then advances the main looper by 500 ms. The default 60 steps
     * therefore allow up to 30 seconds of looper time. The result is the condition's final value.
     */
    private static boolean waitFor(BooleanSupplier condition, int steps) throws InterruptedException {
        for (int i = 0; i < steps && !condition.getAsBoolean(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
        return condition.getAsBoolean();
    }
}
