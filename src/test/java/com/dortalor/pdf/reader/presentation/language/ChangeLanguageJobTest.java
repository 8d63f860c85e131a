/*
 * Drives one Robolectric run of MainActivity through the first-start language screen. The test
 * grants storage access, sets remote config values, starts the SDK provider and launches from the
 * launcher intent. It then broadcasts a locale change, taps a language row and the done button,
 * and checks both the stored choice and the recreated activity. The helpers share only the main
 * looper: current reads the nav host's primary fragment, find and clickRow walk the view tree, and
 * waitFor alternates real sleeps with advancing the paused main looper so background threads and
 * posted UI work both progress.
 */
package com.dortalor.pdf.reader.presentation.language;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.app.remoteconfig2.ConfigLanguageUiData;
import com.app.remoteconfig2.LanguageUiConfig;
import com.core.locale.LocaleChangeReceiver;
import com.core.support.LanguageUtils;
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;
import com.dortalor.pdf.reader.presentation.main.MainActivity;
import com.dortalor.pdf.reader.presentation.onboard.OnboardFragment;
import com.dortalor.sdk.ik_sdk.startup2.SdkInitProvider;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import java.time.Duration;
import java.util.Locale;
import java.util.Map;
import java.util.function.BooleanSupplier;
import com.dortalor.pdf.reader.presentation.ToolScreens;

/**
 * The app's language: a system locale change reaches the app through the LOCALE_CHANGED receiver
 * it registers at run time (the app follows the system while no language is chosen); then the
 * language screen of a first start applies the language picked there, and MainActivity is
 * recreated in it.
 */
@RunWith(RobolectricTestRunner.class)
public class ChangeLanguageJobTest {

    /**
     * Setup runs in a fixed order: storage grant and remote values first, then the SDK provider,
     * then the launch. Each later step asserts on state the earlier ones leave.
     */
    @Test
    public void systemChangeReachesTheAppAndThePickedLanguageIsApplied() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        int uid = context.getApplicationInfo().uid;
        // Registers an external storage directory named sdcard so storage queries see a mounted
        // volume.
        ShadowEnvironment.addExternalDir("sdcard");
        // The package manager shadow maps the app's uid to its package, and the app-ops shadow
        // allows manage-external-storage for that uid and package, so an all-files-access check
        // reports it as granted.
        shadowOf(context.getPackageManager()).setPackagesForUid(uid, context.getPackageName());
        shadowOf(context.getSystemService(AppOpsManager.class)).setMode(
                AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, uid, context.getPackageName(), AppOpsManager.MODE_ALLOWED);
        // config_flow_app turns on enable_onboard_none_ads, and config_language_ui sets only
        // use_new_style, which leaves the two type keys checked below at their defaults.
        FirebaseRemoteConfig.setRemoteValues(Map.of("config_flow_app", "{\"enable_onboard_none_ads\":true}",
                "config_language_ui", "{\"use_new_style\":false}"));
        // Creates and attaches SdkInitProvider under the package name plus a fixed suffix before
        // MainActivity launches.
        Robolectric.setupContentProvider(SdkInitProvider.class, context.getPackageName() + ".iksdkinitprovider");

        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // setup() drives create, start, post-create, resume and visible on the activity built from
        // the launcher intent.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, launch).setup();
        // Here waitFor allows up to 60 rounds of 100 ms real sleep plus 500 ms of main-looper
        // time, which is about 6 s real and 30 s of looper time.
        assertTrue("language screen", waitFor(() -> current(controller.get()) instanceof LanguageFragment));
        // A remote language UI config without the two type keys keeps their own defaults.
        ConfigLanguageUiData ui = (ConfigLanguageUiData) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> LanguageUiConfig.INSTANCE.getRemoteConfig(cont));
        assertEquals(1, ui.getBtnDoneType());
        assertEquals(3, ui.getAdWidgetType());

        // The device's language changes to German while the app runs.
        assertNotNull("receiver registered", LocaleChangeReceiver.currentLocale);
        // setQualifiers changes the configuration the runtime reports. The broadcast that follows
        // only signals the change and carries no locale, so the qualifier is set first.
        RuntimeEnvironment.setQualifiers("de-rDE");
        context.sendBroadcast(new Intent(Intent.ACTION_LOCALE_CHANGED));
        // Broadcast delivery is posted to the main looper, so idling it runs the receiver before
        // the asserts read its static fields.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Locale.GERMANY, LocaleChangeReceiver.currentLocale);
        assertEquals(Locale.GERMANY, LanguageUtils.appLocale);

        // The user picks Português and confirms.
        MainActivity before = controller.get();
        // The list is taken from the original activity's fragment and used until the tap on done,
        // which is when the activity is recreated.
        View list = current(before).requireView().findViewById(R.id.rcv_language);
        // Rows can bind after the fragment shows, so the test waits until a view whose text equals
        // the localized Portuguese label exists.
        assertTrue(waitFor(() -> find(list, context.getString(R.string.lang_portuguese)) != null));
        // The matching TextView may have no listener of its own, so clickRow climbs to the nearest
        // ancestor that has one.
        clickRow(find(list, context.getString(R.string.lang_portuguese)));
        shadowOf(Looper.getMainLooper()).idle();
        ToolScreens.tap(current(before).requireView().findViewById(R.id.btnTextDone));
        // A plain pause: the condition never holds, so all 5 rounds run, about 0.5 s real and 2.5
        // s of looper time, giving the save and the recreate time to finish.
        waitFor(() -> false, 5);

        // Reads the choice where it is stored: SharedPreferences file language_setting, key
        // key_language, with null when absent.
        assertEquals("pt", context.getSharedPreferences("language_setting", Context.MODE_PRIVATE).getString("key_language", null));
        MainActivity after = controller.get();
        // The test expects controller.get() to return a different instance once the activity has
        // been recreated.
        assertNotSame("recreated", before, after);
        // Checks the first locale of the recreated activity's resource configuration, not only the
        // stored value.
        assertEquals("pt", after.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertTrue("onboarding next", waitFor(() -> current(controller.get()) instanceof OnboardFragment));
    }

    /**
     * Walks up through getParent until it reaches a view with a click listener, then taps that
     * view.
     */
    private static void clickRow(View view) {
        while (view != null && !view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        ToolScreens.tap(view);
    }

    /**
     * Depth-first, pre-order search. A TextView whose text matches by content is returned, so
     * spanned or other CharSequence text still matches. Otherwise each child of a ViewGroup is
     * searched in index order and the first hit wins. Returns null when nothing matches.
     */
    private static TextView find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Looks up the nav host by its container id; its child manager's primary navigation fragment
     * is the screen on show. Before the host exists this gives null, and instanceof checks on null
     * are false.
     */
    private static Fragment current(MainActivity activity) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_container);
        return host == null ? null : host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /**
     * Default wait of 60 rounds.
     */
    private static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        return waitFor(condition, 60);
    }

    /**
     * The condition is checked before each round, and the loop stops early once it holds. Each
     * round sleeps 100 ms so other threads can run, then idleFor moves the paused main looper 500
     * ms ahead and runs whatever fell due. The final read makes the result reflect the state after
     * the last idle.
     */
    private static boolean waitFor(BooleanSupplier condition, int steps) throws InterruptedException {
        for (int i = 0; i < steps && !condition.getAsBoolean(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
        return condition.getAsBoolean();
    }
}
