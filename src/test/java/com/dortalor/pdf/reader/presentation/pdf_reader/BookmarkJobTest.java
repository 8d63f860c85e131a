/*
 * Drives the PDF reader screen under Robolectric, with the PdfiumByPdfBox shadow in place, to
 * check bookmarks end to end. The first test writes a three-page PDF and opens it. It then taps
 * the toolbar bookmark button on page 0 and on page 2, renames the page-2 bookmark through
 * BookmarkViewModel, and taps again on page 2 to remove it. Each result is read from the view
 * model's LiveData page list. The second test opens the bookmark sheet through the option sheet,
 * recreates the activity, and checks that the new fragment holds no sheet under that tag.
 */
package com.dortalor.pdf.reader.presentation.pdf_reader;

import java.time.Duration;
import android.os.Looper;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dortalor.global.data.domain.model.BookmarkItem;
import com.dortalor.pdf.reader.databinding.FragmentPdfReaderBinding;
import com.dortalor.pdf.reader.widget.bottom_sheet.bookmark.BookmarkViewModel;
import com.dortalor.pdf.reader.widget.bottom_sheet.option.OptionReadPdfBottomSheet;
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.List;
import java.util.function.Supplier;
import com.dortalor.pdf.reader.presentation.ToolScreens;

/** The toolbar's bookmark button adds and removes the current page's bookmark; a rename is stored; the bookmark sheet closes on recreation. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi", shadows = ReaderJobs.PdfiumByPdfBox.class)
public class BookmarkJobTest {

    @Test
    public void addsListsRenamesAndRemoves() throws Exception {
        // Three pages give indices 0 to 2, so goToPage(2) below moves to the last page.
        File pdf = ReaderJobs.writePdf("marks.pdf", 3, null);
        PdfReaderActivity activity = ReaderJobs.open(ReaderJobs.item(pdf)).get();
        assertTrue(ReaderJobs.await(() -> ReaderJobs.fragment(activity) != null));
        PdfReaderFragment fragment = ReaderJobs.fragment(activity);
        // The controller and its readerView are set after the fragment exists; the binding and
        // view model calls below depend on both.
        assertTrue(ReaderJobs.await(() -> fragment.pdfReaderController != null && fragment.pdfReaderController.readerView != null));
        FragmentPdfReaderBinding binding = (FragmentPdfReaderBinding) fragment.getBinding();
        BookmarkViewModel bookmarks = fragment.getBookmarkViewModel();
        // The list is read afresh from the LiveData on each get, so every await sees the current
        // bookmarks rather than a snapshot.
        Supplier<List<BookmarkItem>> pages = () -> bookmarks.getBookmarks().getValue().document.getPageList();

        ToolScreens.tap(binding.toolbarRead.btnBookmark);
        // The first tap bookmarks the page shown on open, which is page 0.
        assertTrue(ReaderJobs.await(() -> pages.get().size() == 1 && pages.get().get(0).getPage() == 0));
        fragment.getPdfReaderViewModel().goToPage(2, false);
        assertTrue(ReaderJobs.await(() -> fragment.pdfReaderController.getCurrentPage() == 2));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the button takes no second press within 800 ms
        // With the reader on page 2, this tap adds a second entry.
        ToolScreens.tap(binding.toolbarRead.btnBookmark);
        assertTrue(ReaderJobs.await(() -> pages.get().size() == 2));

        // The rename is keyed by file path and page index, not by list position.
        bookmarks.renameBookmark(pdf.getPath(), 2, "Chapter");
        // The title is checked at index 1, so the list holds page 0 first and page 2 second.
        assertTrue(ReaderJobs.await(() -> pages.get().size() == 2 && "Chapter".equals(pages.get().get(1).getTitle())));

        // The reader is still on page 2, which already has a bookmark, so this tap removes it
        // instead of adding one.
        ToolScreens.tap(binding.toolbarRead.btnBookmark);
        assertTrue(ReaderJobs.await(() -> pages.get().size() == 1));
        // Only the page-0 bookmark is left.
        assertEquals(0, pages.get().get(0).getPage());
    }

    @Test
    public void theBookmarkSheetClosesWhenTheScreenIsRecreated() throws Exception {
        File pdf = ReaderJobs.writePdf("marks.pdf", 3, null);
        // The ActivityController is kept, unlike in the first test, so the activity can be
        // recreated later.
        ActivityController<PdfReaderActivity> screen = ReaderJobs.open(ReaderJobs.item(pdf));
        assertTrue(ReaderJobs.await(() -> ReaderJobs.fragment(screen.get()) != null));
        PdfReaderFragment fragment = ReaderJobs.fragment(screen.get());
        assertTrue(ReaderJobs.await(() -> fragment.pdfReaderController != null && fragment.pdfReaderController.readerView != null));
        ToolScreens.tap(((FragmentPdfReaderBinding) fragment.getBinding()).toolbarRead.btnMore);
        String options = OptionReadPdfBottomSheet.class.getName();
        assertTrue(ReaderJobs.await(() -> fragment.getChildFragmentManager().findFragmentByTag(options) != null));
        // The option sheet's own bookmark entry opens the bookmark list sheet.
        ToolScreens.tap(fragment.getChildFragmentManager().findFragmentByTag(options).requireView().findViewById(R.id.btnBookmark));
        assertTrue(ReaderJobs.await(() -> fragment.getChildFragmentManager().findFragmentByTag("BookmarkBottomSheet") != null));

        // turned while the bookmarks are shown: the reader comes back, and the sheet, whose actions are lost, is closed
        screen.recreate();
        assertTrue(ReaderJobs.await(() -> ReaderJobs.fragment(screen.get()) != null));
        // Recreation builds a new fragment, so the check uses this new reference and not the old
        // one.
        PdfReaderFragment again = ReaderJobs.fragment(screen.get());
        // Pending main-thread work is drained so that any dismissal posted during the restore has
        // run before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(again.getChildFragmentManager().findFragmentByTag("BookmarkBottomSheet"));
    }
}
