/*
 * Immutable UI state that wraps one BookmarkDocument and is compared and hashed by that document
 * alone.
 */
package com.zalratec.bookmark;

import com.dortalor.global.data.domain.model.BookmarkDocument;
import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.EmptyList;

public final class BookmarkUiState {
    /**
     * Shared instance holding a document built from an empty string and an empty list. It equals
     * any state whose document equals that one.
     */
    public static final BookmarkUiState EMPTY = new BookmarkUiState(new BookmarkDocument("", EmptyList.INSTANCE));

    public final BookmarkDocument document;

    public BookmarkUiState(BookmarkDocument bookmarkDocument) {
        // Null is rejected so that hashCode can call document.hashCode() without a check.
        Intrinsics.checkNotNullParameter(bookmarkDocument, "bookmarkDocument");
        this.document = bookmarkDocument;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BookmarkUiState)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.document, ((BookmarkUiState) other).document)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.document.hashCode();
    }

    @Override
    public final String toString() {
        return "BookmarkUiState(bookmarkDocument=" + this.document + ")";
    }
}
