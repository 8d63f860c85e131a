/*
 * Home action that carries a scanned DocumentItem. It equals another such action when their
 * documents are equal, and its hash and text form both come from the document.
 */
package com.app.home;

import com.app.text.StringFormatter;
import kotlin.jvm.internal.Intrinsics;
import com.dortalor.global.data.domain.model.DocumentItem;

public final class SaveFileScanned implements HomeAction {
    public final DocumentItem documentItem;

    public SaveFileScanned(DocumentItem documentItem) {
        // The argument is stored without a null check, and hashCode dereferences it, so a non-null
        // document must be passed for hashing to work.
        this.documentItem = documentItem;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof SaveFileScanned)) {
            return false;
        } else {
            SaveFileScanned that = (SaveFileScanned) other;
            return Intrinsics.areEqual(documentItem, that.documentItem);
        }
    }

    @Override
    public int hashCode() {
        return documentItem.hashCode();
    }

    @Override
    public String toString() {
        // The prefix, the document and a closing parenthesis are handed to StringFormatter to
        // build the text.
        return StringFormatter.concatWithSuffix(new StringBuilder("SaveFileScanned(documentItem="), documentItem, ")");
    }
}
