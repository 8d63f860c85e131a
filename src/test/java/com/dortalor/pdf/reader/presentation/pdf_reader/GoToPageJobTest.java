/*
 * Goes from the toolbar More button to OptionReadPdfBottomSheet, which is found in the fragment's
 * child fragment manager with its class name as the tag. From there it opens GoToPageDialog,
 * reached through its companion's getInstance, types 4 and taps Done. It then checks that the
 * controller is on zero-based page 3.
 */
package com.dortalor.pdf.reader.presentation.pdf_reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.dortalor.android.control.PdfReaderController;
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;
import com.dortalor.pdf.reader.databinding.FragmentPdfReaderBinding;
import com.dortalor.pdf.reader.widget.bottom_sheet.option.OptionReadPdfBottomSheet;
import com.dortalor.pdf.reader.widget.dialog.GoToPageDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import com.dortalor.pdf.reader.presentation.ToolScreens;

/** The option sheet's "go to page" dialog moves the reader to the page the user types. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi", shadows = ReaderJobs.PdfiumByPdfBox.class)
public class GoToPageJobTest {

    @Test
    public void goesToTheTypedPage() throws Exception {
        PdfReaderActivity activity = ReaderJobs.open(ReaderJobs.item(ReaderJobs.writePdf("five.pdf", 5, null))).get();
        assertTrue(ReaderJobs.await(() -> ReaderJobs.fragment(activity) != null));
        PdfReaderFragment fragment = ReaderJobs.fragment(activity);
        assertTrue(ReaderJobs.await(() -> fragment.pdfReaderController != null && fragment.pdfReaderController.readerView != null));
        PdfReaderController controller = fragment.pdfReaderController;
        // A fresh open starts on zero-based page 0.
        assertEquals(0, controller.getCurrentPage());

        ToolScreens.tap(((FragmentPdfReaderBinding) fragment.getBinding()).toolbarRead.btnMore);
        assertTrue(ReaderJobs.await(() -> fragment.getChildFragmentManager()
                .findFragmentByTag(OptionReadPdfBottomSheet.class.getName()) != null));
        OptionReadPdfBottomSheet sheet = (OptionReadPdfBottomSheet) fragment.getChildFragmentManager()
                .findFragmentByTag(OptionReadPdfBottomSheet.class.getName());
        ToolScreens.tap(sheet.requireView().findViewById(R.id.btnGoToPage));
        // The dialog is reached through its static instance rather than a tag; isAdded makes sure
        // requireView below has a view.
        assertTrue(ReaderJobs.await(() -> GoToPageDialog.Companion.getInstance() != null
                && GoToPageDialog.Companion.getInstance().isAdded()));
        View dialog = GoToPageDialog.Companion.getInstance().requireView();
        ((EditText) dialog.findViewById(R.id.pageInput)).setText("4");
        ToolScreens.tap(dialog.findViewById(R.id.btnDone));

        // The await result is not asserted; if the wait runs out, the assertEquals below reports
        // the page actually reached.
        ReaderJobs.await(() -> controller.getCurrentPage() == 3);
        assertEquals(3, controller.getCurrentPage());
    }
}
