/*
 * Checks the order of two home-screen dialogs for a returning user: welcome-back comes first, and
 * the in-app update prompt appears only after that dialog closes. The prompt's button must then
 * start Play's immediate update flow. Remote config values are injected before launch to switch on
 * the update check and the long-term welcome-back script. The PlayUpdates shadow makes each
 * AppUpdateManagerFactory.create call return one shared FakeAppUpdateManager, so the update the
 * test marks available is the one the app queries. The install time is moved back 31 days between
 * the first start and the return.
 */
package com.dortalor.pdf.reader.presentation.update_app;

import static com.dortalor.pdf.reader.presentation.home.ReturningUser.idle;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;
import com.dortalor.pdf.reader.presentation.ToolScreens;
import com.dortalor.pdf.reader.presentation.home.HomeFragment;
import com.dortalor.pdf.reader.presentation.home.ReturningUser;
import com.dortalor.pdf.reader.presentation.main.MainActivity;
import com.dortalor.pdf.reader.presentation.welcome_back.DialogWelcomeBackFragment;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.HashMap;
import java.util.Map;

/**
 * A user back after a month (long-term script on) is welcomed back on home;
 * once that dialog closes, an update that Play offers (its FakeAppUpdateManager, handed out by
 * the factory the app calls) is prompted, and the prompt's button starts the immediate update.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = UpdatePromptJobTest.PlayUpdates.class)
public class UpdatePromptJobTest {

    /** The Play update service of this device: AppUpdateManagerFactory hands out one FakeAppUpdateManager. */
    @Implements(AppUpdateManagerFactory.class)
    public static class PlayUpdates {
        /**
         * Shared by the app and the test. It is created on the first create call and reused
         * afterwards, so an update set on it by the test is seen through the app's own manager.
         */
        static FakeAppUpdateManager play;

        @Implementation
        public static AppUpdateManager create(Context context) {
            // Built on the application context, whichever context the first caller passes.
            if (play == null) play = new FakeAppUpdateManager(context.getApplicationContext());
            return play;
        }
    }

    @Rule
    public TemporaryFolder sdcard = new TemporaryFolder();

    @Test
    public void welcomeBackThenTheUpdatePromptStartsTheUpdate() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Map<String, String> remote = new HashMap<>();
        // Turns the update check on without forcing the update.
        remote.put("force_update_default", "{\"enableUpdate\":true,\"forceUpdate\":false,\"title\":\"\",\"description\":\"\",\"versionName\":\"\",\"linkApp\":\"\"}");
        // The part that matters here is long_term_script_ads: it is enabled with user_day 30 and
        // enable_dialog_wcb true, which the 31-day return below is meant to meet.
        remote.put("config_script_ads_in_app", "{\"showAdsAfterSession\":5,\"numberShowAdsSplashExternal\":5,\"enable_language\":true,\"numberShowAdsSplash\":1,"
                + "\"enable_start_ads_external\":true,\"start_ads_external_frequency\":1,\"enable_ads_onboard\":false,\"type_ads_back\":\"inter\","
                + "\"frequency_ads_external_br\":100,\"layout_ads_onboard_br\":\"native_banner_1\",\"enable_test_native_day2\":false,"
                + "\"enable_test_user29_60\":false,\"home_hide_navigation_bar\":false,\"long_term_script_ads\":{\"enable\":true,\"user_day\":30,"
                + "\"enable_inter_option_read_file\":false,\"enable_dialog_wcb\":true,\"enable_back_fill_splash\":false}}");
        FirebaseRemoteConfig.setRemoteValues(remote);
        // Both the values and the activation come before any activity starts, so the first launch
        // already reads them.
        FirebaseRemoteConfig.getInstance().fetchAndActivate();
        ToolScreens.grantStorage(sdcard.getRoot());
        // The first start sees an install time of now, so it happens on the install day.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).firstInstallTime = System.currentTimeMillis();

        // first start just after the install; the return a month later, when Play has a newer version
        MainActivity main = ReturningUser.launchHome(HomeFragment.class, () -> {
            // 31 days in milliseconds is 2,678,400,000, more than Integer.MAX_VALUE
            // (2,147,483,647). The 31L keeps the product in long arithmetic. 31 days is also past
            // the configured user_day of 30.
            shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).firstInstallTime =
                    System.currentTimeMillis() - 31L * 24 * 60 * 60 * 1000;
            // Makes sure the shared fake exists before the update is set on it, whether or not the
            // app has asked the factory yet.
            PlayUpdates.create(app);
            // Integer.MAX_VALUE as the available version code is higher than any installed one, so
            // the offered update always counts as newer.
            PlayUpdates.play.setUpdateAvailable(Integer.MAX_VALUE, AppUpdateType.IMMEDIATE);
        }).get();
        // Both dialogs are looked up in the fragment manager that holds the current home fragment.
        FragmentManager fm = ReturningUser.current(main).getParentFragmentManager();
        ReturningUser.waitFor(() -> fm.findFragmentByTag(DialogWelcomeBackFragment.class.getSimpleName()) != null);
        DialogFragment welcome = (DialogFragment) fm.findFragmentByTag(DialogWelcomeBackFragment.class.getSimpleName());
        assertNotNull("welcome back", welcome);
        // Gives any update prompt queued behind the welcome time to show, so the null check below
        // means the prompt is held back while the welcome is open.
        idle(2);
        assertNull("no update prompt over the welcome", fm.findFragmentByTag(DialogUpdateFragment.class.getSimpleName()));

        // Closing the welcome is what must release the update prompt.
        ToolScreens.tap(welcome.requireDialog().findViewById(R.id.btnAction));
        ReturningUser.waitFor(() -> fm.findFragmentByTag(DialogUpdateFragment.class.getSimpleName()) != null);
        DialogFragment prompt = (DialogFragment) fm.findFragmentByTag(DialogUpdateFragment.class.getSimpleName());
        assertNotNull("the update prompt", prompt);
        // Checked before the tap, so the later true can only come from the prompt's button.
        assertFalse(PlayUpdates.play.isImmediateFlowVisible());
        ToolScreens.tap(prompt.requireDialog().findViewById(R.id.btnUpdate));
        idle(1);
        assertTrue("the immediate update flow", PlayUpdates.play.isImmediateFlowVisible());
    }
}
