/*
 * Writes a one-paragraph .docx into a temporary folder set up as external storage and opens it in
 * ViewOtherFileActivity with the extras the document list sends. It then taps the more button,
 * then the detail entry of the option sheet, and checks that the detail sheet shows the file's
 * name and absolute path. Storage access is granted before any file is written. waitFor runs the
 * main looper while polling for each sheet, and collect flattens the detail sheet's views into
 * strings for the assertions.
 */
package com.dortalor.pdf.reader.presentation.doc_file;

import static org.junit.Assert.assertNotNull;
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

import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;
import com.dortalor.pdf.reader.widget.bottom_sheet.detail.DetailBottomSheet;
import com.dortalor.pdf.reader.widget.bottom_sheet.option.OptionReadOtherBottomSheet;
import com.dortalor.pdfreader.xs.constant.MainConstant;

import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import com.dortalor.pdf.reader.presentation.ToolScreens;

/** The office viewer's "Details" menu action shows the document's detail sheet. */
@RunWith(RobolectricTestRunner.class)
public class OfficeViewerDetailsJobTest {

    /**
     * Gives each run a fresh root folder, deleted afterwards; the sdcard folder and the .docx both
     * live under it.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void detailsShowsTheDocumentsNameAndPath() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File sdcard = folder.newFolder("sdcard");
        // The folder becomes the external storage directory and is also registered as an external
        // dir, so the document's path lies under what Robolectric reports as external storage.
        ShadowEnvironment.setExternalStorageDirectory(sdcard.toPath());
        ShadowEnvironment.addExternalDir(sdcard.getPath());
        int uid = context.getApplicationInfo().uid;
        // Maps the app's uid to its package, so the app-op mode below, which is keyed by uid and
        // package, applies to this app.
        shadowOf(context.getPackageManager()).setPackagesForUid(uid, context.getPackageName());
        shadowOf(context.getSystemService(AppOpsManager.class)).setMode(
                AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, uid, context.getPackageName(), AppOpsManager.MODE_ALLOWED);
        File file = new File(sdcard, "minutes.docx");
        // Try-with-resources closes both the document and the stream, so the file is complete on
        // disk before the activity reads it.
        try (XWPFDocument doc = new XWPFDocument(); FileOutputStream out = new FileOutputStream(file)) {
            doc.createParagraph().createRun().setText("Minutes of the meeting");
            doc.write(out);
        }

        // As the document list opens it (DocumentListFragment).
        Intent intent = new Intent(context, ViewOtherFileActivity.class)
                .putExtra(ViewOtherFileActivity.SOURCE_FROM, "icon")
                .putExtra(ViewOtherFileActivity.IS_SET_APP_DEFAULT, false)
                .putExtra(ViewOtherFileActivity.IS_FILE_SAMPLE, false)
                .putExtra("path", file.getAbsolutePath())
                .putExtra("name", file.getName())
                .putExtra("fileType", "" + MainConstant.getFileType(file.getAbsolutePath()))
                .putExtra("fromAppActivity", true);
        // setup() takes the activity through creation to a resumed, visible state, but the
        // document may still be loading when it returns.
        ViewOtherFileActivity activity = Robolectric.buildActivity(ViewOtherFileActivity.class, intent).setup().get();
        // The control and its view exist only once loading has finished, so poll instead of
        // reading them at once.
        assertTrue(waitFor(() -> activity.getControl() != null && activity.getControl().getView() != null));

        ToolScreens.tap(activity.findViewById(R.id.btnMore));
        assertTrue(waitFor(() -> activity.getSupportFragmentManager()
                .findFragmentByTag(OptionReadOtherBottomSheet.class.getName()) != null));
        // Runs pending main-thread work so the sheet's view exists before requireView is called on
        // it.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment options = activity.getSupportFragmentManager().findFragmentByTag(OptionReadOtherBottomSheet.class.getName());
        ToolScreens.tap(options.requireView().findViewById(R.id.btnDetail));
        assertTrue("detail sheet", waitFor(() -> activity.getSupportFragmentManager()
                .findFragmentByTag(DetailBottomSheet.class.getName()) != null));
        shadowOf(Looper.getMainLooper()).idle();
        Fragment detail = activity.getSupportFragmentManager().findFragmentByTag(DetailBottomSheet.class.getName());
        assertNotNull(detail.getView());
        List<String> shown = new ArrayList<>();
        // Each TextView's text is collected in tree order.
        collect(detail.requireView(), shown);
        // contains on the list needs the whole text of a TextView to equal the name, not just
        // include it.
        assertTrue(shown.toString(), shown.contains("minutes.docx"));
        assertTrue(shown.toString(), shown.contains(file.getAbsolutePath()));
    }

    /**
     * Up to 100 rounds: each sleeps 100 ms of real time for background threads and advances the
     * main looper 500 ms, running any tasks that fall due. That is about 10 s real and 50 s looper
     * time at most. The caller asserts the final value of the condition.
     */
    private static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int k = 0; k < 100 && !condition.getAsBoolean(); k++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
        return condition.getAsBoolean();
    }

    /**
     * Recurses depth-first; a TextView is recorded and a ViewGroup is descended into, each checked
     * on its own.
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
