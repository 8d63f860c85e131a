/*
 * Wraps a local-storage error as one outcome of a split, with equality based on that error.
 */
package com.app.splitpdf;

import kotlin.jvm.internal.Intrinsics;
import com.dortalor.global.domain.model.AppError;

public final class SplitError implements SplitResult {
    public final AppError.LocalStorageException error;

    public SplitError(AppError.LocalStorageException localStorageException) {
        this.error = localStorageException;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SplitError)) {
            return false;
        }
        SplitError splitError = (SplitError) other;
        // Null-safe: two instances that both hold a null error are equal.
        if (!Intrinsics.areEqual(this.error, splitError.error)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        AppError.LocalStorageException localStorageException = this.error;
        // A null error hashes to 0, which agrees with equals treating two null errors as equal.
        if (localStorageException == null) {
            return 0;
        }
        return localStorageException.hashCode();
    }

    @Override
    public final String toString() {
        // Uses the error's own toString, or the text null.
        return "SplitError(error=" + this.error + ")";
    }
}
