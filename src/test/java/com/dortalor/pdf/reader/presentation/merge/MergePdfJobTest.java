/*
 * Drives MergeManageActivity under Robolectric as home's tools open it, with open_from_key
 * "feature_tool". Four flows are checked: merging three PDFs with one password-protected, sharing
 * the merged file, the icon for a PDF named in capitals, and keeping an entered password when the
 * list reloads after all-files access is granted. Each test saves PDFs with ToolScreens.savePdf
 * after grantStorage, syncs the index, picks rows, taps continue and merge, fills dialogs, and
 * reads the result from MergeFileSuccessFragment's arguments. The @Config shadows back PDF
 * rendering with PdfBox. A one-second main-looper advance comes before most taps, as the existing
 * row comment requires for rows.
 */
package com.dortalor.pdf.reader.presentation.merge;

import static com.dortalor.pdf.reader.presentation.ToolScreens.dialogView;
import static com.dortalor.pdf.reader.presentation.ToolScreens.find;
import static com.dortalor.pdf.reader.presentation.ToolScreens.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dortalor.global.data.domain.model.DocumentItem;
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;
import com.dortalor.pdf.reader.presentation.ToolScreens;
import com.dortalor.pdf.reader.presentation.merge.process.MergeFileSuccessFragment;
import com.dortalor.pdf.reader.widget.dialog.MergeFileDialog;
import com.tom_roush.pdfbox.pdmodel.PDDocument;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.time.Duration;

/** Job (1): the merge tool, opened as home's tools open it, merges three PDFs, one of them locked. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ToolScreens.PdfRendererByPdfBox.class, ToolScreens.PdfPageByPdfBox.class})
public class MergePdfJobTest {

    // A fresh directory per test, passed to grantStorage, so saved PDFs never carry over between
    // tests.
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    // Rows are matched by title prefix, so "one" finds "one.pdf". Only the RecyclerView's attached
    // children are searched, so a row off screen is not found and AssertionError is thrown.
    private static void clickRow(RecyclerView list, String name) {
        // a row takes a click again 800 ms after the last one
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.documentName);
            if (title.getText().toString().startsWith(name)) {
                ToolScreens.tap(list.getChildAt(i));
                // Idling right after the tap runs whatever the click posted, before the next row
                // is picked.
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no row " + name);
    }

    /** The all-files access the user gives, or not, on the system screen the app opens. */
    private static void allFilesAccess(int mode) {
        Application app = RuntimeEnvironment.getApplication();
        // The shadow keys the mode by op, the app's uid and its package name, all taken from the
        // app's own ApplicationInfo.
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                app.getApplicationInfo().uid, app.getPackageName(), mode);
    }

    @Test
    public void mergesThePickedPdfsInOrderWithTheLockedOneUnlocked() throws Exception {
        ToolScreens.grantStorage(folder.getRoot());
        ToolScreens.savePdf("one.pdf", 1, null);
        // two.pdf is locked with "pw", the same text typed into the password dialog below.
        ToolScreens.savePdf("two.pdf", 2, "pw");
        ToolScreens.savePdf("three.pdf", 3, null);
        // savePdf runs before syncIndex, so all three files exist when the index is synced and the
        // list can show them.
        ToolScreens.syncIndex();

        FragmentActivity activity = Robolectric.buildActivity(MergeManageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MergeManageActivity.class)
                        .putExtra("open_from_key", "feature_tool")).setup().get();
        RecyclerView files = activity.findViewById(R.id.rcvMergePdf);
        ToolScreens.showWindow(activity);
        // Three rows must be attached before clickRow, because clickRow only searches visible
        // children.
        waitFor("the PDFs are listed", () -> files.getChildCount() == 3);
        // Rows are picked one, two, three, which is the page order the width array at the end
        // expects.
        clickRow(files, "one");
        clickRow(files, "two");
        clickRow(files, "three");

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ToolScreens.tap(activity.findViewById(R.id.btnMergeContinue));
        shadowOf(Looper.getMainLooper()).idle();
        // The password dialog is looked up right after idling, so it must already be showing when
        // continue's posted work has run.
        DialogEnterPasswordMerge passwordDialog = find(activity, DialogEnterPasswordMerge.class);
        assertNotNull("the locked file asks for its password", passwordDialog);
        ((EditText) dialogView(passwordDialog, R.id.edtPassword)).setText("pw");
        ToolScreens.tap(dialogView(passwordDialog, R.id.btnSubmit));

        // btnMerge may not exist until the merge list shows, hence the null check before
        // isEnabled.
        waitFor("the merge list shows", () -> activity.findViewById(R.id.btnMerge) != null
                && activity.findViewById(R.id.btnMerge).isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ToolScreens.tap(activity.findViewById(R.id.btnMerge));
        shadowOf(Looper.getMainLooper()).idle();
        MergeFileDialog nameDialog = find(activity, MergeFileDialog.class);
        assertNotNull("the name dialog opens", nameDialog);
        ((EditText) dialogView(nameDialog, R.id.renameInput)).setText("joined");
        ToolScreens.tap(dialogView(nameDialog, R.id.btnDone));

        waitFor("the success screen shows", () -> find(activity, MergeFileSuccessFragment.class) != null);
        // The merged file is found through the DocumentItem parcelled into the success fragment's
        // arguments under "DOCUMENT_ITEM".
        DocumentItem merged = find(activity, MergeFileSuccessFragment.class).requireArguments().getParcelable("DOCUMENT_ITEM");
        assertEquals("joined", merged.name);
        try (PDDocument doc = PDDocument.load(new File(merged.path))) {
            float[] widths = new float[doc.getNumberOfPages()];
            for (int i = 0; i < widths.length; i++) widths[i] = doc.getPage(i).getMediaBox().getWidth();
            // The expected array implies savePdf gives page i a width of 200 + 10·i. So one, two
            // and three yield 200 | 200, 210 | 200, 210, 220, and any reordering or missing page
            // changes it. The tolerance is half a point.
            assertArrayEquals(new float[]{200, 200, 210, 200, 210, 220}, widths, 0.5f);
        }
    }

    @Test
    public void sharesTheMergedPdfFromTheSuccessScreen() throws Exception {
        // Neither file has a password, so continue goes straight to the merge list with no dialog.
        ToolScreens.grantStorage(folder.getRoot());
        ToolScreens.savePdf("one.pdf", 1, null);
        ToolScreens.savePdf("two.pdf", 2, null);
        ToolScreens.syncIndex();

        FragmentActivity activity = Robolectric.buildActivity(MergeManageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MergeManageActivity.class)
                        .putExtra("open_from_key", "feature_tool")).setup().get();
        RecyclerView files = activity.findViewById(R.id.rcvMergePdf);
        ToolScreens.showWindow(activity);
        waitFor("the PDFs are listed", () -> files.getChildCount() == 2);
        clickRow(files, "one");
        clickRow(files, "two");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ToolScreens.tap(activity.findViewById(R.id.btnMergeContinue));
        waitFor("the merge list shows", () -> activity.findViewById(R.id.btnMerge) != null
                && activity.findViewById(R.id.btnMerge).isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ToolScreens.tap(activity.findViewById(R.id.btnMerge));
        shadowOf(Looper.getMainLooper()).idle();
        MergeFileDialog nameDialog = find(activity, MergeFileDialog.class);
        ((EditText) dialogView(nameDialog, R.id.renameInput)).setText("bundle");
        ToolScreens.tap(dialogView(nameDialog, R.id.btnDone));

        waitFor("the success screen shows", () -> find(activity, MergeFileSuccessFragment.class) != null);
        MergeFileSuccessFragment success = find(activity, MergeFileSuccessFragment.class);
        // The one-second advance comes before tapping share on the success screen, as before other
        // taps.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ToolScreens.tap(success.requireView().findViewById(R.id.tvShare));
        // sharesTheFile is given the same DocumentItem the success screen received, so the share
        // is checked against the merged file.
        ToolScreens.sharesTheFile(activity, success.requireArguments().getParcelable("DOCUMENT_ITEM"));
    }

    @Test
    public void listsAPdfNamedInCapitalsWithThePdfIcon() throws Exception {
        ToolScreens.grantStorage(folder.getRoot());
        // An upper-case ".PDF" extension checks that the list and its icon do not depend on a
        // lower-case extension.
        ToolScreens.savePdf("REPORT.PDF", 1, null);
        ToolScreens.syncIndex();

        FragmentActivity activity = Robolectric.buildActivity(MergeManageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MergeManageActivity.class)
                        .putExtra("open_from_key", "feature_tool")).setup().get();
        RecyclerView files = activity.findViewById(R.id.rcvMergePdf);
        ToolScreens.showWindow(activity);
        waitFor("the PDF is listed", () -> files.getChildCount() == 1);
        Drawable icon = ((ImageView) files.getChildAt(0).findViewById(R.id.thumbnail)).getDrawable();
        assertNotNull("the row shows an icon, not a grey blank", icon);
        // The shadow records which resource the drawable was made from, so the icon must come from
        // R.drawable.ic_pdf.
        assertEquals(R.drawable.ic_pdf, shadowOf(icon).getCreatedFromResId());
    }

    @Test
    public void keepsTheEnteredPasswordWhenAccessGivenLaterReloadsTheList() throws Exception {
        ToolScreens.grantStorage(folder.getRoot());
        ToolScreens.savePdf("one.pdf", 1, null);
        ToolScreens.savePdf("two.pdf", 2, "pw");
        ToolScreens.syncIndex();
        // all-files access is refused at first; given when the user comes back to add a file, it reloads the list
        allFilesAccess(AppOpsManager.MODE_IGNORED);

        FragmentActivity activity = Robolectric.buildActivity(MergeManageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MergeManageActivity.class)
                        .putExtra("open_from_key", "feature_tool")).setup().get();
        ToolScreens.showWindow(activity);
        // With access refused, the request button is shown, and tapping it starts the settings
        // screen for a result.
        ToolScreens.tap(activity.findViewById(R.id.btnRequest));
        // the list waits while the settings screen is open, and reloads when the user comes back from it
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue("the request waits for the settings screen", activity.findViewById(R.id.btnRequest).isShown());
        // The settings request is answered with RESULT_CANCELED while access is still ignored.
        // Even so, both indexed PDFs are expected to be listed.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        RecyclerView files = activity.findViewById(R.id.rcvMergePdf);
        waitFor("the PDFs are listed", () -> files.getChildCount() == 2);
        clickRow(files, "one");
        clickRow(files, "two");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ToolScreens.tap(activity.findViewById(R.id.btnMergeContinue));
        shadowOf(Looper.getMainLooper()).idle();
        DialogEnterPasswordMerge passwordDialog = find(activity, DialogEnterPasswordMerge.class);
        ((EditText) dialogView(passwordDialog, R.id.edtPassword)).setText("pw");
        ToolScreens.tap(dialogView(passwordDialog, R.id.btnSubmit));
        // btnAdd only exists on the merge list, so its presence shows the password was accepted.
        waitFor("the merge list shows", () -> activity.findViewById(R.id.btnAdd) != null);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ToolScreens.tap(activity.findViewById(R.id.btnAdd));
        // The picker has no btnAdd, so its absence shows the screen has switched back.
        waitFor("the picker shows", () -> activity.findViewById(R.id.btnAdd) == null);
        // three.pdf is written only now, after the first listing, so it appears only if the list
        // really reloads.
        ToolScreens.savePdf("three.pdf", 3, null);
        allFilesAccess(AppOpsManager.MODE_ALLOWED);
        // Access is granted and the request tapped again. This is the reload path the test
        // targets, and it should list three files.
        ToolScreens.tap(activity.findViewById(R.id.btnRequest));
        RecyclerView again = activity.findViewById(R.id.rcvMergePdf);
        waitFor("the new PDF is listed", () -> again.getChildCount() == 3);
        // Only the new file is tapped here.
        clickRow(again, "three");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ToolScreens.tap(activity.findViewById(R.id.btnMergeContinue));
        shadowOf(Looper.getMainLooper()).idle();
        // The check runs right after idling. A password dialog here would mean the one entered for
        // two.pdf was lost in the reload.
        assertNull("the password is asked again", find(activity, DialogEnterPasswordMerge.class));
        waitFor("the merge list shows", () -> activity.findViewById(R.id.btnMerge) != null
                && activity.findViewById(R.id.btnMerge).isEnabled());
    }
}
