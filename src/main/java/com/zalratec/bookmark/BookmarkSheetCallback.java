/*
 * Zero-argument callback that forwards to a static helper on BookmarkBottomSheet chosen by kind: 0
 * supplies the parent view-model owner, and any other value builds the bookmark adapter.
 */
package com.zalratec.bookmark;

import com.dortalor.pdf.reader.widget.bottom_sheet.bookmark.BookmarkBottomSheet;

import kotlin.jvm.functions.Function0;

public final class BookmarkSheetCallback implements Function0 {
    public final int kind;
    public final BookmarkBottomSheet sheet;

    /**
     * The sheet is kept so that each later invoke() acts on the sheet that created this callback.
     */
    public BookmarkSheetCallback(BookmarkBottomSheet bookmarkBottomSheet, int i) {
        this.kind = i;
        this.sheet = bookmarkBottomSheet;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                return BookmarkBottomSheet.getParentViewModelOwner(this.sheet);
            }

            default: {
                return BookmarkBottomSheet.createBookmarkAdapter(this.sheet);
            }
        }
    }
}
