/*
 * Event type wrapping a non-null DocumentItem, with equals, hashCode and toString all defined
 * solely by that item, so it behaves as a value keyed on the document.
 */
package com.tallator.callbacks;

import com.dortalor.global.data.domain.model.DocumentItem;
import com.app.text.StringFormatter;
import kotlin.jvm.internal.Intrinsics;

public final class GoPreviewWordAction implements DocumentEvent {
    public final DocumentItem documentItem;

    public GoPreviewWordAction(DocumentItem documentItem) {
        Intrinsics.checkNotNullParameter(documentItem, "documentItem");
        this.documentItem = documentItem;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GoPreviewWordAction)) {
            return false;
        }
        // Because of the instanceof test above, any other DocumentEvent type is unequal even when
        // it holds the same item.
        GoPreviewWordAction other = (GoPreviewWordAction) obj;
        if (!Intrinsics.areEqual(this.documentItem, other.documentItem)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.documentItem.hashCode();
    }

    @Override
    public final String toString() {
        // The output label is GoPreviewFileWord.
        return StringFormatter.appendAndBuild(new StringBuilder("GoPreviewFileWord(documentItem="),
                this.documentItem, ")");
    }
}
