/*
 * Runs one bookmark row action per instance, chosen by the kind fixed at construction, on the item
 * that was bound when the listener was made. Each branch reaches the reader through the adapter's
 * listener cast to BookmarkActionHandler, whose fragment is taken as a PdfReaderFragment and whose
 * documentPath is taken as a String. Page numbers are used as stored, zero-based, while the
 * adapter adds one for display.
 */
package com.zalratec.bookmark;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.dortalor.android.control.PdfReaderController;
import com.dortalor.android.control.ReaderView;
import com.dortalor.global.data.domain.model.BookmarkItem;
import com.dortalor.pdf.reader.presentation.pdf_reader.PdfReaderFragment;
import com.dortalor.pdf.reader.widget.bottom_sheet.bookmark.BookmarkViewModel;
import com.dortalor.pdf.reader.widget.dialog.BookmarkRenameDialog;
import kotlin.jvm.functions.Function1;
import com.zalratec.handler.BookmarkActionHandler;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

// Handles a click on a bookmark row: 0 opens the page, 1 renames, other values remove it.
public final class BookmarkItemClickListener implements Function1 {
    /**
     * Only 0 and 1 have their own branches. Every other value runs the remove branch, which is why
     * the adapter's kind 2 removes.
     */
    public final int kind;
    public final BookmarkAdapter owner;
    public final BookmarkItem item;

    public BookmarkItemClickListener(BookmarkAdapter bookmarkAdapter, BookmarkItem bookmarkItem, int kind) {
        this.kind = kind;
        this.owner = bookmarkAdapter;
        this.item = bookmarkItem;
    }

    @Override
    public final Object invoke(Object view) {
        switch (this.kind) {
            case 0: {
                BookmarkAdapter this$0 = this.owner;
                BookmarkItem item = this.item;

                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter((View) view, "it");
                BookmarkActionHandler bookmarkActionHandler = (BookmarkActionHandler) this$0.listener;
                // Dereferences the handler so that a null handler throws before its fragment is
                // read.
                bookmarkActionHandler.getClass();
                PdfReaderFragment pdfReaderFragment = (PdfReaderFragment) bookmarkActionHandler.fragment;
                PdfReaderController pdfReaderController = pdfReaderFragment.pdfReaderController;
                ReaderView readerView = null;
                // Skips the jump when the reader already shows this page. With no controller or
                // reader view the condition is true, but the inner null checks make the branch do
                // nothing. Example: a bookmark on stored page 4, labelled page 5, sets displayed
                // index 4 unless index 4 is already showing.
                if (pdfReaderController == null || (readerView = pdfReaderController.readerView) == null || readerView.getDisplayedViewIndex() != item.getPage()) {
                    PdfReaderController controller = pdfReaderFragment.pdfReaderController;
                    if (controller != null && (readerView = controller.readerView) != null) {
                        readerView.setDisplayedViewIndex(item.getPage());
                    }
                }
                return Unit.INSTANCE;
            }

            case 1: {
                BookmarkAdapter this$02 = this.owner;
                BookmarkItem item = this.item;

                Intrinsics.checkNotNullParameter(this$02, "this$0");
                Intrinsics.checkNotNullParameter(item, "$item");
                Intrinsics.checkNotNullParameter((View) view, "it");
                BookmarkActionHandler bookmarkActionHandler = (BookmarkActionHandler) this$02.listener;
                bookmarkActionHandler.getClass();

                PdfReaderFragment pdfReaderFragment = (PdfReaderFragment) bookmarkActionHandler.fragment;
                // The dialog is shown in the reader fragment's child fragment manager, tagged with
                // the dialog's class name.
                FragmentManager childFragmentManager = pdfReaderFragment.getChildFragmentManager();
                Intrinsics.checkNotNullExpressionValue(childFragmentManager, "getChildFragmentManager(...)");

                // Path and item are captured now, so the rename applies to this bookmark's
                // document and page even if the list changes before Done is pressed.
                String path = (String) bookmarkActionHandler.documentPath;
                String title = item.getTitle();
                Intrinsics.checkNotNullParameter(title, "name");
                BookmarkRenameDialog bookmarkRenameDialog = new BookmarkRenameDialog();
                // The new title renames the bookmark found by the document path and its page.
                bookmarkRenameDialog.setOnClickDone(newTitle -> {
                    pdfReaderFragment.getBookmarkViewModel().renameBookmark(path, item.getPage(), newTitle);
                    return Unit.INSTANCE;
                });

                Bundle bundle = new Bundle();
                // The current title is passed to the dialog as its KEY_NAME argument.
                bundle.putString("KEY_NAME", title);
                bookmarkRenameDialog.setArguments(bundle);
                bookmarkRenameDialog.show(childFragmentManager, BookmarkRenameDialog.class.getName());
                return Unit.INSTANCE;
            }

            default: {
                BookmarkAdapter this$03 = this.owner;
                BookmarkItem item = this.item;

                Intrinsics.checkNotNullParameter(this$03, "this$0");
                Intrinsics.checkNotNullParameter(item, "$item");
                Intrinsics.checkNotNullParameter((View) view, "it");
                BookmarkActionHandler bookmarkActionHandler = (BookmarkActionHandler) this$03.listener;
                bookmarkActionHandler.getClass();

                BookmarkViewModel bookmarkViewModel = ((PdfReaderFragment) bookmarkActionHandler.fragment).getBookmarkViewModel();
                String documentPath = (String) bookmarkActionHandler.documentPath;
                // Removal is keyed by document path and stored page, not by title, so a renamed
                // bookmark is removed the same way.
                int page = item.getPage();

                bookmarkViewModel.removeBookmarkPage(documentPath, page);
                return Unit.INSTANCE;
            }
        }
    }
}
