/*
 * Value type for the translation status that reports a failure, carrying an error text and a
 * duration, with equality, hashing and text form derived from both fields.
 */
package com.ralrono.translation;

import kotlin.jvm.internal.Intrinsics;

public final class TranslationError extends TranslateStatus {

    public final String error;
    public final int translateDuration;

    public TranslationError(String error, int translateDuration) {
        this.error = error;
        this.translateDuration = translateDuration;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TranslationError)) return false;
        var that = (TranslationError) o;
        // Intrinsics.areEqual is null-safe, so two errors with null text compare equal here.
        if (!Intrinsics.areEqual(this.error, that.error)) return false;
        return this.translateDuration == that.translateDuration;
    }

    @Override
    public int hashCode() {
        // Combines as error.hashCode() * 31 + duration, matching the two fields equals compares.
        int result = this.error.hashCode() * 31;
        result += Integer.hashCode(this.translateDuration);
        return result;
    }

    @Override
    public String toString() {
        return "Error(error=" + this.error + ", translateDuration=" + this.translateDuration + ")";
    }
}
