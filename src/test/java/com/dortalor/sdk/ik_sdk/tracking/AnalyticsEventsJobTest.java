/*
 * Grants storage access, sets up the SDK init provider, clears logged analytics and starts the
 * manifest launcher activity. It then pumps the main looper until a "screen_active" event with
 * from "icon" is logged. The test asserts that event and a "screen_active" event with action_name
 * "splash_screen", matching anywhere in the log regardless of order.
 */
package com.dortalor.sdk.ik_sdk.tracking;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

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

/** The events the app logs as a new user starts it reach the analytics stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class AnalyticsEventsJobTest {

    @Test
    public void startLogsScreenEvents() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Storage access granted (home checks it once the onboarding is done).
        Application app = RuntimeEnvironment.getApplication();
        // Storage paths resolve into the app's files folder, and the uid is mapped to the package
        // before the app-ops mode is set on it.
        ShadowEnvironment.setExternalStorageDirectory(app.getFilesDir().toPath());
        int uid = app.getApplicationInfo().uid;
        shadowOf(app.getPackageManager()).setPackagesForUid(uid, app.getPackageName());
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE))
                .setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, uid, app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        // Android creates the manifest's providers as the process starts; Robolectric leaves that to the test.
        Robolectric.setupContentProvider(SdkInitProvider.class, context.getPackageName() + ".iksdkinitprovider");
        // Clears events from the provider's setup so only the launch's own events can satisfy the
        // checks.
        FirebaseAnalytics.clearLogged();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // The controller is not kept, since only logged events are read afterwards.
        Robolectric.buildActivity(launcher, launch).setup();
        // Up to 100 rounds, each 100 ms of real sleep and 500 ms of looper time, so at most about
        // 10 s real. Only the "icon" event is awaited; the splash event must already be logged
        // when it appears.
        for (int k = 0; k < 100 && FirebaseAnalytics.getLoggedEvents().stream().noneMatch(e -> e.name.equals("screen_active")
                && "icon".equals(e.params.getString("from"))); k++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
        assertTrue(FirebaseAnalytics.getLoggedEvents().stream().anyMatch(e -> e.name.equals("screen_active")
                && "splash_screen".equals(e.params.getString("action_name"))));
        assertTrue(FirebaseAnalytics.getLoggedEvents().stream().anyMatch(e -> e.name.equals("screen_active")
                && "icon".equals(e.params.getString("from"))));
    }
}
