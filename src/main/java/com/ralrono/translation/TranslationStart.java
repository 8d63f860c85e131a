/*
 * Value type for the translation-start status, holding only whether the page count was exceeded;
 * two instances are equal exactly when that flag matches, and hashing and printing use it too.
 */
package com.ralrono.translation;

public final class TranslationStart extends TranslateStatus {

    public final boolean isPageCountExceeded;

    public TranslationStart(boolean isPageCountExceeded) {
        this.isPageCountExceeded = isPageCountExceeded;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TranslationStart)) return false;
        var that = (TranslationStart) o;
        return this.isPageCountExceeded == that.isPageCountExceeded;
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(this.isPageCountExceeded);
    }

    @Override
    public String toString() {
        return "Start(isPageCountExceeded=" + this.isPageCountExceeded + ")";
    }
}
