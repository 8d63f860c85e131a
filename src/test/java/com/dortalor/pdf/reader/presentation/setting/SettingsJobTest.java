/*
 * Checks that the first home's settings button starts SettingActivity, then builds that activity
 * from the started intent and hands its settings fragment to the shared row checks. The fragment
 * comes from the activity's own navigation host. That host's NavController is the one the language
 * row is expected to move.
 */
package com.dortalor.pdf.reader.presentation.setting;

import static com.dortalor.pdf.reader.presentation.home.ReturningUser.idle;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.navigation.fragment.NavHostFragment;

import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;
import com.dortalor.pdf.reader.presentation.ToolScreens;
import com.dortalor.pdf.reader.presentation.home.HomeFragment;
import com.dortalor.pdf.reader.presentation.home.ReturningUser;
import com.dortalor.pdf.reader.presentation.main.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** On the first home, its settings button opens SettingActivity, whose rows start what they name. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobTest {

    @Rule
    public TemporaryFolder sdcard = new TemporaryFolder();

    @Test
    public void settingsRowsShareRatePolicyFeedbackDefaultAndLanguage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ToolScreens.grantStorage(sdcard.getRoot());
        MainActivity main = ReturningUser.launchHome(HomeFragment.class).get();
        ToolScreens.tap(ReturningUser.current(main).requireView().findViewById(R.id.btnSetting));
        // The started intent is checked to target SettingActivity before it is used to build the
        // screen.
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), open.getComponent().getClassName());

        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class, open).setup().get();
        // Queued main-thread work runs before the host's destination fragment is read.
        idle(1);
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_container);
        // The primary navigation fragment of the host's child manager is the start destination.
        // Here that must be a SettingFragment, or the cast fails.
        SettingFragment settings = (SettingFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        // The host's controller is passed because the language destination lives in
        // SettingActivity's graph.
        SettingItems.tapEachRow(settings, host.getNavController());
    }
}
