/*
 * Runs the set-as-default sample check on the second home, where settings is a page of the home's
 * ViewPager2 rather than its own activity. The remote value is set and activated before
 * MainActivity launches, so the home it builds is Home2Fragment.
 */
package com.dortalor.pdf.reader.presentation.setting_2;

import static com.dortalor.pdf.reader.presentation.home.ReturningUser.idle;

import androidx.viewpager2.widget.ViewPager2;

import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;
import com.dortalor.pdf.reader.presentation.ToolScreens;
import com.dortalor.pdf.reader.presentation.home.ReturningUser;
import com.dortalor.pdf.reader.presentation.home_2.Home2Fragment;
import com.dortalor.pdf.reader.presentation.main.MainActivity;
import com.dortalor.pdf.reader.presentation.pdf_reader.ReaderJobs;
import com.dortalor.pdf.reader.presentation.setting.SettingItems;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;

/** On the second home's settings page: "Set as default", accepted, opens the bundled PDF sample in the reader. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ReaderJobs.PdfiumByPdfBox.class)
public class SetDefaultSample2JobTest {

    @Rule
    public TemporaryFolder sdcard = new TemporaryFolder();

    @Test
    public void setAsDefaultOpensThePdfSample() throws Exception {
        // The value is set and activated before launch, since the home chosen at start reads the
        // activated config.
        FirebaseRemoteConfig.setRemoteValues(Collections.singletonMap("config_home_ui", "2"));
        FirebaseRemoteConfig.getInstance().fetchAndActivate();
        ToolScreens.grantStorage(sdcard.getRoot());
        // The cast on the next line fails if config_home_ui did not select the second home.
        MainActivity main = ReturningUser.launchHome(Home2Fragment.class).get();
        Home2Fragment home = (Home2Fragment) ReturningUser.current(main);
        ((ViewPager2) home.requireView().findViewById(R.id.viewPager)).setCurrentItem(3, false);
        // Waits after the unanimated jump to page index 3 so that page's fragment is created and
        // laid out.
        idle(2);
        // The settings page is found as a fragment of the main activity, not through a navigation
        // host.
        SettingItems.setAsDefaultOpensThePdfSample(ToolScreens.find(main, SettingFragment2.class));
    }
}
