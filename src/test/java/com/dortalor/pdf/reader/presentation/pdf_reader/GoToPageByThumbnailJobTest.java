/*
 * Opens a five-page PDF and waits until the preview strip's RecyclerView has an adapter with five
 * items and a bound holder at position 3. It then taps that item and checks that the controller
 * moves to page 3 and that the UI state reports full screen.
 */
package com.dortalor.pdf.reader.presentation.pdf_reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.dortalor.android.control.PdfReaderController;
import com.dortalor.pdf.reader.databinding.FragmentPdfReaderBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import com.dortalor.pdf.reader.presentation.ToolScreens;

/** A tap on a page's thumbnail in the preview strip moves the reader to that page. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi", shadows = ReaderJobs.PdfiumByPdfBox.class)
public class GoToPageByThumbnailJobTest {

    @Test
    public void goesToTheTappedThumbnail() throws Exception {
        PdfReaderActivity activity = ReaderJobs.open(ReaderJobs.item(ReaderJobs.writePdf("thumbs.pdf", 5, null))).get();
        assertTrue(ReaderJobs.await(() -> ReaderJobs.fragment(activity) != null));
        PdfReaderFragment fragment = ReaderJobs.fragment(activity);
        assertTrue(ReaderJobs.await(() -> fragment.pdfReaderController != null && fragment.pdfReaderController.readerView != null));
        PdfReaderController controller = fragment.pdfReaderController;
        RecyclerView strip = ((FragmentPdfReaderBinding) fragment.getBinding()).rcvPreviewPage;
        // findViewHolderForAdapterPosition returns null until that row is laid out, so the tap
        // below needs this wait.
        assertTrue(ReaderJobs.await(() -> strip.getAdapter() != null && strip.getAdapter().getItemCount() == 5
                && strip.findViewHolderForAdapterPosition(3) != null));
        // Page indices are zero-based, and a fresh open starts at 0.
        assertEquals(0, controller.getCurrentPage());

        ToolScreens.tap(strip.findViewHolderForAdapterPosition(3).itemView);
        assertTrue(ReaderJobs.await(() -> controller.getCurrentPage() == 3));
        // Besides moving, a thumbnail tap leaves the reader in full screen, as read from the view
        // model's UI state.
        assertTrue(fragment.getPdfReaderViewModel().getUiState().getValue().isFullscreen);
    }
}
