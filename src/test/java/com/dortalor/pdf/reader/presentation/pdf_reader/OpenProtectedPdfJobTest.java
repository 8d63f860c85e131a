/*
 * Opens a two-page password-protected PDF through the reader's normal start path and waits for the
 * password dialog. It then submits a wrong password and checks that the error text shows while the
 * dialog stays up. Finally it submits the right password and checks that the dialog goes away, the
 * document no longer needs a password and a page view is displayed. Each step waits through
 * ReaderJobs.await, which runs the main looper between checks, so it acts only after the earlier
 * asynchronous work has settled.
 */
package com.dortalor.pdf.reader.presentation.pdf_reader;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.dortalor.android.control.PdfReaderController;
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;
import com.dortalor.pdf.reader.presentation.print.DialogEnterPasswordPrint;
import com.dortalor.pdf.reader.widget.dialog.PasswordDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import com.dortalor.pdf.reader.presentation.ToolScreens;

/** A protected PDF asks for its password, refuses a wrong one and opens with the right one. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi", shadows = ReaderJobs.PdfiumByPdfBox.class)
public class OpenProtectedPdfJobTest {

    @Test
    public void opensAfterItsPassword() throws Exception {
        PdfReaderActivity activity = ReaderJobs.open(ReaderJobs.item(ReaderJobs.writePdf("locked.pdf", 2, "secret"))).get();
        assertTrue(ReaderJobs.await(() -> ReaderJobs.fragment(activity) != null));
        PdfReaderFragment fragment = ReaderJobs.fragment(activity);
        // The dialog is looked up under PasswordDialog's class name as its tag, but it must be a
        // DialogEnterPasswordPrint, which the cast below relies on.
        assertTrue(ReaderJobs.await(() -> fragment.getChildFragmentManager()
                .findFragmentByTag(PasswordDialog.class.getName()) instanceof DialogEnterPasswordPrint));
        DialogEnterPasswordPrint dialog = (DialogEnterPasswordPrint) fragment.getChildFragmentManager()
                .findFragmentByTag(PasswordDialog.class.getName());
        View view = dialog.requireView();
        EditText input = view.findViewById(R.id.passwordInput);

        input.setText("wrong");
        ToolScreens.tap(view.findViewById(R.id.submitButton));
        assertTrue(ReaderJobs.await(() -> view.findViewById(R.id.errorText).getVisibility() == View.VISIBLE));
        assertTrue(dialog.isAdded());

        // Waits for the submit button to be enabled again after the failed attempt before the
        // correct password is typed and submitted.
        assertTrue(ReaderJobs.await(() -> view.findViewById(R.id.submitButton).isEnabled()));
        input.setText("secret");
        ToolScreens.tap(view.findViewById(R.id.submitButton));
        assertTrue(ReaderJobs.await(() -> !dialog.isAdded()));
        PdfReaderController controller = fragment.pdfReaderController;
        // writePdf used "secret" as both the user and the owner password, so this shows the
        // document was unlocked with the password typed in.
        assertFalse(controller.core.document.needsPassword());
        assertTrue(ReaderJobs.await(() -> controller.readerView.getDisplayedView() != null));
    }
}
