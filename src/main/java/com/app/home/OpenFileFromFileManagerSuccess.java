/*
 * A HomeAction wrapping one DocumentItem; equals, hashCode and toString all delegate to that item,
 * so two actions match when their items are equal.
 */
package com.app.home;

import com.app.text.StringFormatter;
import com.dortalor.global.data.domain.model.DocumentItem;
import kotlin.jvm.internal.Intrinsics;

public final class OpenFileFromFileManagerSuccess implements HomeAction {

    public final DocumentItem documentItem;

    public OpenFileFromFileManagerSuccess(DocumentItem documentItem) {
        // Null is rejected here, so hashCode can call documentItem.hashCode with no null check and
        // equals never compares a null item.
        Intrinsics.checkNotNullParameter(documentItem, "documentItem");
        this.documentItem = documentItem;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof OpenFileFromFileManagerSuccess)) {
            return false;
        }
        return Intrinsics.areEqual(this.documentItem, ((OpenFileFromFileManagerSuccess) object).documentItem);
    }

    @Override
    public final int hashCode() {
        return this.documentItem.hashCode();
    }

    @Override
    public final String toString() {
        return StringFormatter.concatWithSuffix(new StringBuilder("OpenFileFromFileManagerSuccess(documentItem="), this.documentItem, ")");
    }
}
