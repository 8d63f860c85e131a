/*
 * Drives the first home's settings button, builds the SettingActivity it starts, and runs the
 * shared "Set as default" check on that screen's shown settings fragment. Robolectric records
 * started activities instead of running them, so each screen is built by hand from the intent the
 * previous tap started.
 */
package com.dortalor.pdf.reader.presentation.setting;

import static com.dortalor.pdf.reader.presentation.home.ReturningUser.idle;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import androidx.navigation.fragment.NavHostFragment;

import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;
import com.dortalor.pdf.reader.presentation.ToolScreens;
import com.dortalor.pdf.reader.presentation.home.HomeFragment;
import com.dortalor.pdf.reader.presentation.home.ReturningUser;
import com.dortalor.pdf.reader.presentation.main.MainActivity;
import com.dortalor.pdf.reader.presentation.pdf_reader.ReaderJobs;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** On the first home's settings: "Set as default", accepted, opens the bundled PDF sample in the reader. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ReaderJobs.PdfiumByPdfBox.class)
public class SetDefaultSampleJobTest {

    @Rule
    public TemporaryFolder sdcard = new TemporaryFolder();

    @Test
    public void setAsDefaultOpensThePdfSample() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Each test gets a fresh temporary folder from the rule, and its root is handed to the
        // storage helper before the home screen launches.
        ToolScreens.grantStorage(sdcard.getRoot());
        MainActivity main = ReturningUser.launchHome(HomeFragment.class).get();
        ToolScreens.tap(ReturningUser.current(main).requireView().findViewById(R.id.btnSetting));
        // The popped intent is the one the settings button started, so the activity is built with
        // exactly the extras the app sent.
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // Lets queued main-thread work run before the navigation host is read.
        idle(1);
        // The settings screen has its own navigation host.
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_container);
        // The host's primary navigation fragment is its current destination, which is the settings
        // fragment right after start.
        SettingItems.setAsDefaultOpensThePdfSample(host.getChildFragmentManager().getPrimaryNavigationFragment());
    }
}
