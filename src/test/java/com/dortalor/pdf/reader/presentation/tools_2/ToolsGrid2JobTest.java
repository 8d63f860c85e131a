/*
 * One Robolectric test sets remote config config_home_ui to "2", launches MainActivity on
 * Home2Fragment, moves its pager to the tools page and taps every tool that
 * ToolsGridJobTest.tools() lists. Each tap must start MainActivity in a new task, with
 * BACK_FROM_SCREEN set to the tool's expected key. The last of these intents then builds a
 * MainActivity, which must start the class listed for ADD_TXT.
 */
package com.dortalor.pdf.reader.presentation.tools_2;

import static com.dortalor.pdf.reader.presentation.home.ReturningUser.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;
import com.dortalor.pdf.reader.presentation.ToolScreens;
import com.dortalor.pdf.reader.presentation.home.ReturningUser;
import com.dortalor.pdf.reader.presentation.home.ToolsGridJobTest;
import com.dortalor.pdf.reader.presentation.home.ToolsType;
import com.dortalor.pdf.reader.presentation.home_2.Home2Fragment;
import com.dortalor.pdf.reader.presentation.main.MainActivity;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;
import java.util.Map;

/**
 * On the second home (remote config config_home_ui 2), the tools page starts a
 * new main task with the tool's key, and that MainActivity opens the tool.
 */
@RunWith(RobolectricTestRunner.class)
public class ToolsGrid2JobTest {

    @Rule
    public TemporaryFolder sdcard = new TemporaryFolder();

    @Test
    public void eachToolOfTheToolsPageComesBackToMainWithItsKey() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The remote value is set before fetchAndActivate, so the activated config already carries
        // "2" when home starts.
        FirebaseRemoteConfig.setRemoteValues(Collections.singletonMap("config_home_ui", "2"));
        FirebaseRemoteConfig.getInstance().fetchAndActivate();
        ToolScreens.grantStorage(sdcard.getRoot());
        ActivityController<MainActivity> main = ReturningUser.launchHome(Home2Fragment.class);
        Home2Fragment home = (Home2Fragment) ReturningUser.current(main.get());
        ((ViewPager2) home.requireView().findViewById(R.id.viewPager)).setCurrentItem(2, false);
        idle(2);
        ToolsFragment2 tools = ToolScreens.find(main.get(), ToolsFragment2.class);
        RecyclerView grid = tools.requireView().findViewById(R.id.rvTools);

        // Holds each tap's intent; after the loop it is the intent of the last tool in the map's
        // iteration order.
        Intent back = null;
        // Each value array holds the expected key at index 0 and the tool's screen class at index
        // 1.
        for (Map.Entry<ToolsType, Object[]> tool : ToolsGridJobTest.tools().entrySet()) {
            // the tool's row as the grid shows it once scrolled to
            grid.scrollToPosition(tool.getKey().ordinal());
            idle(1);
            RecyclerView.ViewHolder holder = grid.findViewHolderForAdapterPosition(tool.getKey().ordinal());
            ToolScreens.tap(holder.itemView);
            idle(2);
            // Pops the next started intent, so each tap is checked against its own intent and not
            // an earlier one.
            back = shadowOf(app).getNextStartedActivity();
            assertNotNull(tool.getKey() + " starts nothing", back);
            assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
            // The failure message names the tool whose key is wrong.
            assertEquals(tool.getKey().name(), tool.getValue()[0], back.getStringExtra(MainActivity.BACK_FROM_SCREEN));
            // Masks the flags so that only the NEW_TASK bit is tested.
            assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        }

        // the new main task opens the last tool at once
        Robolectric.buildActivity(MainActivity.class, back).setup();
        // Lets the new MainActivity act on the key it was given.
        idle(2);
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertNotNull(opened);
        // ADD_TXT must be the last entry tools() yields, since back came from the last tap.
        Object[] last = ToolsGridJobTest.tools().get(ToolsType.ADD_TXT);
        assertEquals(((Class<?>) last[1]).getName(), opened.getComponent().getClassName());
    }
}
