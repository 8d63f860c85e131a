/*
 * Checks that the lock tool, opened from its own activity, puts a password on the PDF the user
 * taps. It saves one two-page PDF and enters a password in the dialog that opens. Once the success
 * screen appears, it checks that the file now opens only with that password and still has its two
 * pages.
 */
package com.dortalor.pdf.reader.presentation.protect_pdf;

import static com.dortalor.pdf.reader.presentation.ToolScreens.dialogView;
import static com.dortalor.pdf.reader.presentation.ToolScreens.find;
import static com.dortalor.pdf.reader.presentation.ToolScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;
import com.dortalor.pdf.reader.presentation.ToolScreens;
import com.dortalor.pdf.reader.widget.dialog.PasswordDialog;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.encryption.InvalidPasswordException;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/** Job (3): the lock tool, opened as home opens it, sets a password on the PDF the user picks. */
@RunWith(RobolectricTestRunner.class)
public class ProtectPdfJobTest {

    /**
     * Serves as the storage root granted to the app, so report.pdf is written inside it.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void setsAPasswordOnTheChosenPdf() throws Exception {
        ToolScreens.grantStorage(folder.getRoot());
        String path = ToolScreens.savePdf("report.pdf", 2, null);
        ToolScreens.syncIndex();

        FragmentActivity activity = Robolectric.buildActivity(ProtectPdfActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ProtectPdfActivity.class)).setup().get();
        RecyclerView list = activity.findViewById(R.id.rcvPDF);
        // Exactly one row is expected because only report.pdf was saved.
        waitFor("the PDF is listed", () -> list.getChildCount() == 1);

        ToolScreens.tap(list.getChildAt(0));
        shadowOf(Looper.getMainLooper()).idle();
        PasswordDialog dialog = find(activity, PasswordDialog.class);
        assertNotNull("the password dialog opens", dialog);
        ((EditText) dialogView(dialog, R.id.edtPassword)).setText("s3cret");
        ToolScreens.tap(dialogView(dialog, R.id.btnOk));

        // The file is read only after the success fragment shows, so the encrypted file is in
        // place before it is read.
        waitFor("the success screen shows", () -> find(activity, ProtectPdfSuccessFragment.class) != null);
        try {
            // Opening without a password must throw InvalidPasswordException. If it succeeds, fail
            // raises an AssertionError, which the catch below does not swallow.
            PDDocument.load(new File(path)).close();
            fail("the file opened without a password");
        } catch (InvalidPasswordException expected) {
        }
        // The page count is still 2 once the file is opened with the password.
        try (PDDocument doc = PDDocument.load(new File(path), "s3cret")) {
            assertEquals(2, doc.getNumberOfPages());
        }
    }
}
