/*
 * Opens a three-page PDF, shows the search toolbar and searches for "text", which writePdf puts
 * once on each page in "Page N text". It taps next three times and previous once. After each tap
 * it waits for the cached search hit and the controller's current page to be the expected page.
 */
package com.dortalor.pdf.reader.presentation.pdf_reader;

import static org.junit.Assert.assertTrue;

import com.dortalor.android.control.PdfReaderController;
import com.dortalor.pdf.reader.databinding.FragmentPdfReaderBinding;
import com.dortalor.pdf.reader.databinding.LayoutToolbarSearchBinding;
import com.ralrono.pdfview.PageQuads;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import com.dortalor.pdf.reader.presentation.ToolScreens;

/** The search bar finds a text and moves to the next and previous hit, page by page. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi", shadows = ReaderJobs.PdfiumByPdfBox.class)
public class SearchTextJobTest {

    @Test
    public void findsAndMovesBetweenHits() throws Exception {
        PdfReaderActivity activity = ReaderJobs.open(ReaderJobs.item(ReaderJobs.writePdf("search.pdf", 3, null))).get();
        assertTrue(ReaderJobs.await(() -> ReaderJobs.fragment(activity) != null));
        PdfReaderFragment fragment = ReaderJobs.fragment(activity);
        assertTrue(ReaderJobs.await(() -> fragment.pdfReaderController != null && fragment.pdfReaderController.readerView != null));
        PdfReaderController controller = fragment.pdfReaderController;
        FragmentPdfReaderBinding binding = (FragmentPdfReaderBinding) fragment.getBinding();

        ToolScreens.tap(binding.toolbarRead.btnSearch);
        LayoutToolbarSearchBinding search = binding.toolbarSearch;
        assertTrue(ReaderJobs.await(() -> search.getRoot().isShown()));
        // Each page has exactly one "text" hit, so each next or previous moves one page.
        search.searchInput.setText("text");
        // Expected page after each tap: next to 0, 1 and 2, then previous back to 1; the index
        // decides the button, next for the first three.
        int[] hits = {0, 1, 2, 1};
        for (int i = 0; i < hits.length; i++) {
            int hit = hits[i];
            ToolScreens.tap((i < 3 ? search.btnSearchNext : search.btnSearchPrevious));
            // Both must match: the hit stored in PageQuads' cache and the page the controller has
            // scrolled to.
            assertTrue("hit " + i, ReaderJobs.await(() -> PageQuads.cachedInstance != null
                    && PageQuads.cachedInstance.page == hit && controller.getCurrentPage() == hit));
        }
    }
}
