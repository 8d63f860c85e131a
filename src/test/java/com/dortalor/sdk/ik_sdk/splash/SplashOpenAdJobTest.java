/*
 * Launches the app through its manifest launcher activity under Robolectric, after granting
 * all-files storage access and setting up the SDK init provider by hand. It then pumps the main
 * looper until the navigation controller leaves the splash destination or 60 rounds pass. Finally
 * it checks two things: an "open" analytics event with action_name "show_failed" was logged, and
 * the current destination is no longer the splash.
 */
package com.dortalor.sdk.ik_sdk.splash;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;
import com.dortalor.pdf.reader.presentation.main.MainActivity;
import com.dortalor.sdk.ik_sdk.startup2.SdkInitProvider;
import com.google.firebase.analytics.FirebaseAnalytics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;

import java.time.Duration;

/** The splash asks for the open ad; none fills, and the splash goes on to the next screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class SplashOpenAdJobTest {

    @Test
    public void openAdUnfilled_splashGoesOnToOnboarding() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Storage access granted (home checks it once the onboarding is done).
        Application app = RuntimeEnvironment.getApplication();
        // Points external storage at the app's own files folder so storage lookups resolve to a
        // folder inside the test's sandbox.
        ShadowEnvironment.setExternalStorageDirectory(app.getFilesDir().toPath());
        int uid = app.getApplicationInfo().uid;
        // Registers the package under its uid so the app-ops mode set below is tied to a uid that
        // knows this package.
        shadowOf(app.getPackageManager()).setPackagesForUid(uid, app.getPackageName());
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE))
                .setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, uid, app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        // Android creates the manifest's providers as the process starts; Robolectric leaves that to the test.
        Robolectric.setupContentProvider(SdkInitProvider.class, context.getPackageName() + ".iksdkinitprovider");
        // Drops events logged so far, including any from the provider's setup, so the assertions
        // see only what this launch logs.
        FirebaseAnalytics.clearLogged();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The launcher class comes from the manifest's launch intent; the casts below assume it is
        // MainActivity or a subclass.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // Each round sleeps 100 ms of real time for background work and advances the paused main
        // looper by 500 ms. At most 60 rounds run, about 6 s real and 30 s looper time, and the
        // loop ends early once the destination changes.
        for (int k = 0; k < 60 && ((MainActivity) activity).getNavController().getCurrentDestination().getId() == R.id.splashFragment; k++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
        assertTrue(FirebaseAnalytics.getLoggedEvents().stream().anyMatch(e -> e.name.equals("open")
                && "show_failed".equals(e.params.getString("action_name"))));
        // If the loop stopped only at its 60-round cap, the splash is still current and this
        // fails.
        assertNotEquals(R.id.splashFragment, ((MainActivity) activity).getNavController().getCurrentDestination().getId());
    }
}
