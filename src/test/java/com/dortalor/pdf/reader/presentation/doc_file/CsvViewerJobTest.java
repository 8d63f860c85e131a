/*
 * Opens CSVViewerActivity on a three-line CSV and checks that the window shows the file name, the
 * header and every cell. Its second row has a quoted field containing a comma, which must stay one
 * cell. The screen qualifiers are 360 by 720 dp at xhdpi, twice the base density, so the window is
 * laid out at 720 by 1440 pixels. The test polls until "Pear" appears, laying the window out and
 * collecting every TextView's text each round.
 */
package com.dortalor.pdf.reader.presentation.doc_file;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The CSV viewer shows a file's header and cells in its grid. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class CsvViewerJobTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void csvGridShowsHeaderAndCells() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        int uid = context.getApplicationInfo().uid;
        // The "sdcard" external directory and the allowed MANAGE_EXTERNAL_STORAGE op give the
        // viewer access to files.
        ShadowEnvironment.addExternalDir("sdcard");
        shadowOf(context.getPackageManager()).setPackagesForUid(uid, context.getPackageName());
        shadowOf(context.getSystemService(AppOpsManager.class)).setMode(
                AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, uid, context.getPackageName(), AppOpsManager.MODE_ALLOWED);
        File csv = folder.newFile("prices.csv");
        // The quoted "1,20" must come out as the single cell 1,20, not as the cells 1 and 20.
        Files.write(csv.toPath(), "Item,Price\nApple,\"1,20\"\nPear,0.95\n".getBytes(StandardCharsets.UTF_8));

        Intent intent = new Intent(context, CSVViewerActivity.class)
                .putExtra("path", csv.getAbsolutePath()).putExtra("name", csv.getName());
        // visible() attaches the window, so its decor view can be measured and laid out below.
        CSVViewerActivity activity = Robolectric.buildActivity(CSVViewerActivity.class, intent).setup().visible().get();
        List<String> shown = new ArrayList<>();
        // At most 50 rounds of 100 ms real sleep plus 200 ms of main-looper time, so reading the
        // file in the background gets up to about 5 s.
        for (int k = 0; k < 50 && !shown.contains("Pear"); k++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            View root = activity.getWindow().getDecorView();
            // The pixel size matches the qualifiers: 360 dp and 720 dp at xhdpi double to 720 by
            // 1440 pixels. Measuring and laying out by hand makes the grid create its cell views.
            root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1440, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 720, 1440);
            // The list is cleared each round so it holds only what the latest layout shows.
            shown.clear();
            collect(root, shown);
        }
        // The collected texts are the failure message, so a failed check prints everything that
        // was on screen.
        assertTrue(shown.toString(), shown.contains("prices.csv"));
        assertTrue(shown.toString(), shown.contains("Item") && shown.contains("Price"));
        assertTrue(shown.toString(), shown.contains("Apple") && shown.contains("1,20"));
        assertTrue(shown.toString(), shown.contains("Pear") && shown.contains("0.95"));
    }

    /**
     * Walks the tree depth-first and adds each TextView's text, buttons included, in layout order.
     */
    private static void collect(View view, List<String> out) {
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
