/*
 * Sets a Brazilian SIM and network country and a config_flow_app value with the BR and none-ads
 * flags on. It then starts the SDK provider and MainActivity and watches which screen follows the
 * splash. On each poll, the wait condition records whether another onboarding or the BR language
 * screen is primary. A screen that appears and leaves between two polls goes unseen.
 */
package com.dortalor.pdf.reader.presentation.main;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;
import com.dortalor.pdf.reader.presentation.language.BRLanguageFragment;
import com.dortalor.pdf.reader.presentation.language.LanguageFragment;
import com.dortalor.pdf.reader.presentation.new_onboard.BROnboardFragment;
import com.dortalor.pdf.reader.presentation.onboard.OnboardFragment;
import com.dortalor.sdk.ik_sdk.startup2.SdkInitProvider;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * The onboarding variant of a new user in Brazil. The code reads no country for it: the remote
 * config "config_flow_app" chooses it (enable_onboard_br, enable_onboard_none_ads). With both on,
 * a first start shows the language screen before the onboarding; the BR onboarding screens need the
 * stored USER_BR_NEW flag as well, which the code only ever writes false, so they don't show.
 */
@RunWith(RobolectricTestRunner.class)
public class BrazilOnboardingVariantJobTest {

    @Test
    public void firstStartInBrazilWithTheFlowConfigShowsTheLanguageScreen() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        int uid = context.getApplicationInfo().uid;
        ShadowEnvironment.addExternalDir("sdcard");
        shadowOf(context.getPackageManager()).setPackagesForUid(uid, context.getPackageName());
        shadowOf(context.getSystemService(AppOpsManager.class)).setMode(
                AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, uid, context.getPackageName(), AppOpsManager.MODE_ALLOWED);
        // Sets the device's SIM and network country to br; the screen choice is left to the remote
        // flow values below.
        shadowOf(context.getSystemService(TelephonyManager.class)).setSimCountryIso("br");
        shadowOf(context.getSystemService(TelephonyManager.class)).setNetworkCountryIso("br");
        // Four flags: BR onboarding on, US off, none-ads on, user info screen off. They are set
        // before the SDK provider and the activity start.
        FirebaseRemoteConfig.setRemoteValues(Map.of("config_flow_app",
                "{\"enable_onboard_br\":true,\"enable_onboard_us\":false,\"enable_onboard_none_ads\":true,\"enable_user_infor_screen\":false}"));
        Robolectric.setupContentProvider(SdkInitProvider.class, context.getPackageName() + ".iksdkinitprovider");

        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        MainActivity activity = (MainActivity) Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        // A one-element array lets the lambda keep a flag across polls, since captured locals must
        // be effectively final.
        boolean[] other = {false};
        assertTrue("language screen after the splash", waitFor(() -> {
            Fragment f = current(activity);
            // The |= keeps the flag true once any poll saw another onboarding or the BR language
            // screen, even if the language screen came later.
            other[0] |= f instanceof OnboardFragment || f instanceof BROnboardFragment || f instanceof BRLanguageFragment;
            return f instanceof LanguageFragment;
        }));
        assertFalse("no other onboarding before it", other[0]);
        // The list is looked up only after the language screen is primary, so requireView has a
        // view and does not throw.
        RecyclerView languages = current(activity).requireView().findViewById(R.id.rcv_language);
        // The adapter can be set or filled later than the view, so the test waits for a non-null
        // adapter with at least one item.
        assertTrue(waitFor(() -> languages.getAdapter() != null && languages.getAdapter().getItemCount() > 0));
    }

    private static Fragment current(MainActivity activity) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_container);
        return host == null ? null : host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /**
     * Polls up to 60 rounds of 100 ms real sleep plus 500 ms of main-looper time, stopping early
     * once the condition holds.
     */
    private static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 60 && !condition.getAsBoolean(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
        return condition.getAsBoolean();
    }
}
