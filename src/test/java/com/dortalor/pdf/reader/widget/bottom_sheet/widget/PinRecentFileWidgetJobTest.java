/*
 * Calls the app's pin-widget request the way the settings' add-widget sheet does, on a shadow
 * AppWidgetManager set to support pinning. Success is judged in three ways: the callback never
 * reports false, an ft_widget analytics event with action_name "success" and feature_type
 * "widget_4x3" is logged, and exactly one widget of RecentFileWidgetProvider is bound afterwards.
 */
package com.dortalor.pdf.reader.widget.bottom_sheet.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;

import com.app.util.AppUtils;
import com.dortalor.pdf.reader.presentation.ToolScreens;
import com.dortalor.pdf.reader.presentation.main.MainActivity;
import com.dortalor.sdk.ik_sdk.startup2.SdkInitProvider;
import com.google.firebase.analytics.FirebaseAnalytics;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import kotlin.Unit;

/** Pin flow: the app's request to pin the recent-files widget adds it and is confirmed. */
@RunWith(RobolectricTestRunner.class)
public class PinRecentFileWidgetJobTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** As the settings' add-widget sheet asks: the launcher pins it and the app hears of it. */
    @Test
    public void pinRequestAddsTheWidget() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ToolScreens.grantStorage(folder.newFolder("sdcard"));
        // Registers the SDK's init provider under its authority so the SDK is initialised before
        // MainActivity starts.
        Robolectric.setupContentProvider(SdkInitProvider.class, app.getPackageName() + ".iksdkinitprovider");
        AppWidgetManager widgets = AppWidgetManager.getInstance(app);
        // Without this, the shadow manager reports that pinning is unsupported.
        shadowOf(widgets).setRequestPinAppWidgetSupported(true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Clears events logged during the activity's startup, so only events from the pin request
        // can satisfy the wait below.
        FirebaseAnalytics.clearLogged();
        // A one-element array because the lambda cannot assign a local variable. The |= keeps it
        // true once any callback reports failure.
        boolean[] failed = {false};
        // The "4x3" size passed here is the one expected back as "widget_4x3" in the logged event.
        AppUtils.INSTANCE.requestPinWidget(main, "WIDGET_RECENT_FILE", "setting", "4x3", ok -> {
            failed[0] |= !ok;
            return Unit.INSTANCE;
        });
        ToolScreens.waitFor("the pin is confirmed", () -> FirebaseAnalytics.getLoggedEvents().stream().anyMatch(e ->
                e.name.equals("ft_widget") && "success".equals(e.params.getString("action_name"))
                        && "widget_4x3".equals(e.params.getString("feature_type"))));
        assertFalse(failed[0]);
        // Exactly one id: the pin added a single widget for this provider.
        assertEquals(1, widgets.getAppWidgetIds(new ComponentName(app, RecentFileWidgetProvider.class)).length);
    }
}
