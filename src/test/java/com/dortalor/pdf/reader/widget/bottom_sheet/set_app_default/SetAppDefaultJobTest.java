/*
 * Follows the set-as-default guide from start to end. The test saves a one-page PDF and leaves a
 * home activity stopped in the background. It then starts the guide for that file, and the guide's
 * button must hand the file to the system as an ACTION_VIEW for application/pdf flagged with
 * IS_REOPEN_AFTER_SAD. Feeding that same intent to a new MainActivity stands in for the user
 * picking this app as viewer. The app must then land on home, and a freshly opened settings screen
 * must hide its set-as-default row.
 */
package com.dortalor.pdf.reader.widget.bottom_sheet.set_app_default;

import static com.dortalor.pdf.reader.presentation.home.ReturningUser.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;
import com.dortalor.pdf.reader.presentation.ToolScreens;
import com.dortalor.pdf.reader.presentation.home.HomeFragment;
import com.dortalor.pdf.reader.presentation.home.ReturningUser;
import com.dortalor.pdf.reader.presentation.main.MainActivity;
import com.dortalor.pdf.reader.presentation.setting.SettingActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The set-as-default guide opens a PDF with the system's viewer choice; the
 * app, reopened with IS_REOPEN_AFTER_SAD as the chosen viewer, records itself as the default PDF
 * viewer and goes home, and settings no longer offer to set it.
 */
@RunWith(RobolectricTestRunner.class)
public class SetAppDefaultJobTest {

    @Rule
    public TemporaryFolder sdcard = new TemporaryFolder();

    @Test
    public void guideReopensTheAppWhichRecordsItselfAsDefaultPdfViewer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ToolScreens.grantStorage(sdcard.getRoot());
        // One page with a null password, so the file is saved unlocked.
        String pdf = ToolScreens.savePdf("guide.pdf", 1, null);
        // The first home activity is paused and stopped, so it sits behind the guide rather than
        // in front of it.
        ReturningUser.launchHome(HomeFragment.class).pause().stop();

        // the guide as the option sheet starts it for a file
        Intent guide = new Intent(app, GuideSetAppDefaultActivity.class)
                .putExtra(GuideSetAppDefaultActivity.FILE_PATH, pdf)
                .putExtra(GuideSetAppDefaultActivity.IS_OPEN_FILE, false);
        // IS_OPEN_FILE is false, matching a guide started from the option sheet rather than from
        // opening the file.
        GuideSetAppDefaultActivity activity = Robolectric.buildActivity(GuideSetAppDefaultActivity.class, guide).setup().get();
        idle(1);
        ToolScreens.tap(activity.findViewById(R.id.actionBtn));
        // The viewer intent is read from the application's started-activity queue, where the
        // guide's button puts it.
        Intent view = shadowOf(app).getNextStartedActivity();
        assertNotNull("the PDF handed to the viewer choice", view);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        // The flag is what tells MainActivity, when it is reopened with this intent, that it came
        // back from the set-as-default choice.
        assertTrue(view.getBooleanExtra(MainActivity.IS_REOPEN_AFTER_SAD, false));

        // this app, picked as the viewer, opens again
        ActivityController<MainActivity> reopened = Robolectric.buildActivity(MainActivity.class, view).setup();
        // Reaching HomeFragment is the outcome the reopen must produce; waitFor returns whether it
        // did within its limit.
        assertTrue("home after the reopen", ReturningUser.waitFor(() -> ReturningUser.current(reopened.get()) instanceof HomeFragment));
        reopened.pause().stop();

        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, new Intent(app, SettingActivity.class)).setup().get();
        idle(2);
        // Looks up the set-as-default row on a new settings screen, so its visibility reflects the
        // recorded default rather than earlier screen state.
        View row = ((NavHostFragment) settings.getSupportFragmentManager().findFragmentById(R.id.nav_host_container))
                .getChildFragmentManager().getPrimaryNavigationFragment().requireView().findViewById(R.id.itemSAD);
        assertEquals("no set-as-default row once the app is the PDF viewer", View.GONE, row.getVisibility());
    }
}
