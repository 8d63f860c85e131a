/*
 * Checks that on a fresh device with nothing opened yet, the Recent tab of home version 2 lists
 * the two bundled sample files. The test selects home 2 through remote config, grants storage and
 * launches straight into the second home. It then polls the first page's adapter until it holds
 * exactly sample.docx and sample.pdf.
 */
package com.dortalor.pdf.reader.presentation.recent_favorite;

import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dortalor.global.data.domain.model.DocumentItem;
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;
import com.dortalor.pdf.reader.presentation.ToolScreens;
import com.dortalor.pdf.reader.presentation.home.ReturningUser;
import com.dortalor.pdf.reader.presentation.home_2.Home2Fragment;
import com.dortalor.pdf.reader.presentation.main.MainActivity;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** On a device where nothing was opened yet, home v2's Recent tab lists the bundled samples. */
@RunWith(RobolectricTestRunner.class)
public class RecentSamplesOnHome2JobTest {

    /**
     * An empty storage root, so no device document is mixed into the recents.
     */
    @Rule
    public TemporaryFolder sdcard = new TemporaryFolder();

    @Test
    public void emptyRecentListsTheBundledSamples() throws Exception {
        FirebaseRemoteConfig.setRemoteValues(Collections.singletonMap("config_home_ui", "2"));
        // Activated before launch so home version 2 is chosen.
        FirebaseRemoteConfig.getInstance().fetchAndActivate();
        ToolScreens.grantStorage(sdcard.getRoot());
        MainActivity main = ReturningUser.launchHome(Home2Fragment.class).get();
        Home2Fragment home = (Home2Fragment) ReturningUser.current(main);
        // The message shows the names actually listed, which makes a failure readable.
        assertTrue(String.valueOf(shown(home)), ReturningUser.waitFor(() -> shown(home).equals(Arrays.asList("sample.docx", "sample.pdf"))));
    }

    /** The file names of the Recent list's documents, sorted. */
    private static List<String> shown(Home2Fragment home) {
        List<String> names = new ArrayList<>();
        Fragment page = home.getChildFragmentManager().findFragmentByTag("f0");
        View view = page == null ? null : page.getView();
        if (view == null) return names;
        RecentDocumentAdapter adapter = (RecentDocumentAdapter) ((RecyclerView) view.findViewById(R.id.recyclerView)).getAdapter();
        for (Object item : adapter.getCurrentList()) {
            // Uses the file name taken from the path, extension included, rather than the item's
            // name field.
            if (!item.equals(DocumentItem.Companion.getEMPTY())) names.add(new File(((DocumentItem) item).path).getName());
        }
        // Sorting makes the check independent of adapter order: "sample.docx" sorts before
        // "sample.pdf" because 'd' comes before 'p'.
        Collections.sort(names);
        return names;
    }
}
