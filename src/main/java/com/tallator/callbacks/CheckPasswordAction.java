/*
 * Immutable event carrying one non-null DocumentItem. It is compared, hashed and printed by that
 * item alone, so two events for equal items are interchangeable as map keys or in comparisons.
 */
package com.tallator.callbacks;

import com.dortalor.global.data.domain.model.DocumentItem;
import com.app.text.StringFormatter;
import kotlin.jvm.internal.Intrinsics;

public final class CheckPasswordAction implements DocumentEvent {
    public final DocumentItem documentItem;

    public CheckPasswordAction(DocumentItem documentItem) {
        // Rejecting null here lets hashCode call documentItem.hashCode without a null check.
        Intrinsics.checkNotNullParameter(documentItem, "documentItem");
        this.documentItem = documentItem;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CheckPasswordAction)) {
            return false;
        }
        CheckPasswordAction other = (CheckPasswordAction) obj;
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
        // The printed label is CheckPassWord rather than the class name.
        return StringFormatter.appendAndBuild(new StringBuilder("CheckPassWord(documentItem="),
                this.documentItem, ")");
    }
}
