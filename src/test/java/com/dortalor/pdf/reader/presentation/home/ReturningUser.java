package com.dortalor.pdf.reader.presentation.home;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;
import com.dortalor.pdf.reader.presentation.main.MainActivity;
import com.dortalor.pdf.reader.presentation.onboard.OnboardFragment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.function.BooleanSupplier;
import com.dortalor.pdf.reader.presentation.ToolScreens;

/** The home jobs' start: a user who finished the onboarding once opens the app from the launcher. */
public final class ReturningUser {

    private ReturningUser() {
    }

    /** The launcher's MainActivity once it shows a home screen of the given type; a first start's onboarding is gone through before. */
    public static ActivityController<MainActivity> launchHome(Class<? extends Fragment> home) throws InterruptedException {
        return launchHome(home, () -> { });
    }

    /** As launchHome, with something changed on the device between the first start and the return. */
    public static ActivityController<MainActivity> launchHome(Class<? extends Fragment> home, Runnable meanwhile) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class, launch).setup();
        waitFor(() -> current(first.get()) instanceof OnboardFragment || home.isInstance(current(first.get())));
        for (int page = 0; page < 3 && current(first.get()) instanceof OnboardFragment; page++) {
            ToolScreens.tap(first.get().findViewById(R.id.btnNext));
            idle(5);
        }
        waitFor(() -> home.isInstance(current(first.get())));
        first.pause().stop().destroy();
        meanwhile.run();
        ActivityController<MainActivity> again = Robolectric.buildActivity(MainActivity.class, launch).setup();
        waitFor(() -> home.isInstance(current(again.get())));
        assertTrue("home for a returning user, not " + current(again.get()) + " (first start: " + current(first.get()) + ")", home.isInstance(current(again.get())));
        while (shadowOf(app).getNextStartedActivity() != null) { }
        return again;
    }

    /** The screen the main graph shows. */
    public static Fragment current(MainActivity activity) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_container);
        return host == null ? null : host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    public static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 60 && !condition.getAsBoolean(); i++) {
            idle(1);
        }
        return condition.getAsBoolean();
    }

    /** Background threads run in real time while the main looper's clock moves on. */
    public static void idle(int steps) throws InterruptedException {
        for (int i = 0; i < steps; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
    }
}
