/*
 * Click callback for the bookmark sheet's two buttons. It casts the clicked view and passes it,
 * with the sheet, to a static handler on BookmarkBottomSheet: kind 0 adds a bookmark, and any
 * other value clears all.
 */
package com.zalratec.bookmark;

import android.view.View;

import com.dortalor.pdf.reader.widget.bottom_sheet.bookmark.BookmarkBottomSheet;
import kotlin.jvm.functions.Function1;

public final class BookmarkSheetClickListener implements Function1 {
    public final int kind;
    public final BookmarkBottomSheet sheet;

    public BookmarkSheetClickListener(BookmarkBottomSheet bookmarkBottomSheet, int i) {
        this.kind = i;
        this.sheet = bookmarkBottomSheet;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a View. Anything else throws ClassCastException before the switch
        // runs.
        View it = (View) obj;
        switch (this.kind) {
            case 0: {
                return BookmarkBottomSheet.onAddBookmarkClicked(this.sheet, it);
            }

            default: {
                return BookmarkBottomSheet.onClearAllClicked(this.sheet, it);
            }
        }
    }
}
