/*
 * Immutable event that carries one bookmark item. Equality and hashing come entirely from that
 * item, so two events for equal items compare equal.
 */
package com.zalratec.bookmark;

import com.dortalor.global.data.domain.model.BookmarkItem;
import kotlin.jvm.internal.Intrinsics;

public final class BookmarkPageAdded {
    public final BookmarkItem item;

    public BookmarkPageAdded(BookmarkItem bookmarkItem) {
        // Null items are rejected here, which lets hashCode call item.hashCode() without a check.
        Intrinsics.checkNotNullParameter(bookmarkItem, "item");
        this.item = bookmarkItem;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BookmarkPageAdded)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.item, ((BookmarkPageAdded) obj).item)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.item.hashCode();
    }

    @Override
    public final String toString() {
        return "BookmarkPageAdded(item=" + this.item + ")";
    }
}
