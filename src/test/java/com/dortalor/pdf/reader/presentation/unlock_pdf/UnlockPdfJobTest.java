/*
 * Drives the unlock-PDF screen in Robolectric against a real password-protected PDF saved in a
 * temporary storage root. The test saves a three-page file locked with "pw" and indexes it so the
 * screen lists it. It then calls enterPassword twice. The first call uses a wrong password, which
 * must show the failure message and leave the file still encrypted. The second uses the right one,
 * which must bring up the success fragment and leave an unencrypted file that still has its three
 * pages.
 */
package com.dortalor.pdf.reader.presentation.unlock_pdf;

import static com.dortalor.pdf.reader.presentation.ToolScreens.dialogView;
import static com.dortalor.pdf.reader.presentation.ToolScreens.find;
import static com.dortalor.pdf.reader.presentation.ToolScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;
import com.dortalor.pdf.reader.presentation.ToolScreens;
import com.dortalor.pdf.reader.widget.dialog.PasswordDialog;
import com.tom_roush.pdfbox.pdmodel.PDDocument;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.time.Duration;

/** Job (4): the unlock tool refuses a wrong password, then removes the right one. */
@RunWith(RobolectricTestRunner.class)
public class UnlockPdfJobTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Opens the password dialog from the first listed row and submits the given password, leaving
     * the caller to check the outcome. The second call only gets through because one second of
     * looper time is longer than the 800 ms the row waits before it accepts another click.
     */
    private static void enterPassword(FragmentActivity activity, RecyclerView list, String password) {
        // the row takes a click again 800 ms after the last one
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ToolScreens.tap(list.getChildAt(0));
        // Runs the pending main-looper work so the dialog is attached before find looks for it.
        shadowOf(Looper.getMainLooper()).idle();
        PasswordDialog dialog = find(activity, PasswordDialog.class);
        assertNotNull("the password dialog opens", dialog);
        ((EditText) dialogView(dialog, R.id.edtPassword)).setText(password);
        ToolScreens.tap(dialogView(dialog, R.id.btnOk));
    }

    @Test
    public void refusesAWrongPasswordAndRemovesTheRightOne() throws Exception {
        ToolScreens.grantStorage(folder.getRoot());
        // Three pages locked with "pw". The page count is checked again after unlocking to show
        // that the content survived.
        String path = ToolScreens.savePdf("secret.pdf", 3, "pw");
        // Indexed before the activity is built, so the list it loads can include the new file.
        ToolScreens.syncIndex();

        FragmentActivity activity = Robolectric.buildActivity(UnlockPdfActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UnlockPdfActivity.class)).setup().get();
        RecyclerView list = activity.findViewById(R.id.rcvPDF);
        // The unlock steps tap child 0, so the test waits until exactly one row, the locked file,
        // is shown.
        waitFor("the locked PDF is listed", () -> list.getChildCount() == 1);

        enterPassword(activity, list, "wrong");
        TextView message = activity.findViewById(R.id.message);
        waitFor("the failure is shown", () -> message.getVisibility() == View.VISIBLE);
        assertEquals(activity.getString(R.string.unlock_file_failed), message.getText().toString());
        // Opening with "pw" shows the file is still readable with the old password and still
        // carries its encryption after the refused attempt.
        try (PDDocument doc = PDDocument.load(new File(path), "pw")) {
            assertTrue("still locked", doc.isEncrypted());
        }

        enterPassword(activity, list, "pw");
        waitFor("the success screen shows", () -> find(activity, UnlockPdfSuccessFragment.class) != null);
        // Opened with no password. A false isEncrypted here means the protection was removed
        // rather than merely accepted.
        try (PDDocument doc = PDDocument.load(new File(path))) {
            assertFalse(doc.isEncrypted());
            assertEquals(3, doc.getNumberOfPages());
        }
    }
}
