/*
 * Value type for the successful translation status, pairing the resulting document item with a
 * duration; equality, hashing and text form all use both fields.
 */
package com.ralrono.translation;

import com.dortalor.global.data.domain.model.DocumentItem;
import kotlin.jvm.internal.Intrinsics;

public final class TranslationSuccess extends TranslateStatus {

    public final DocumentItem documentItem;
    public final int translateDuration;

    public TranslationSuccess(DocumentItem documentItem, int translateDuration) {
        this.documentItem = documentItem;
        this.translateDuration = translateDuration;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TranslationSuccess)) return false;
        var that = (TranslationSuccess) o;
        // Null-safe comparison that delegates to DocumentItem's own equals, so two results match
        // only if that class considers the items equal.
        if (!Intrinsics.areEqual(this.documentItem, that.documentItem)) return false;
        return this.translateDuration == that.translateDuration;
    }

    @Override
    public int hashCode() {
        // Yields documentItem.hashCode() * 31 + duration; for example, item hash 2 and duration 5
        // give 67.
        int result = this.documentItem.hashCode() * 31;
        result += Integer.hashCode(this.translateDuration);
        return result;
    }

    @Override
    public String toString() {
        return "Succeeded(documentItem=" + this.documentItem + ", translateDuration=" + this.translateDuration + ")";
    }
}
