/*
 * Carries a failed merge's local-storage error as a MergeResult. Equality is by value on that
 * error, so two results with equal errors compare equal and hash alike.
 */
package com.app.merge;

import kotlin.jvm.internal.Intrinsics;
import com.dortalor.global.domain.model.AppError;

public final class MergeError implements MergeResult {
    public final AppError.LocalStorageException error;
    public MergeError(AppError.LocalStorageException error) {
        this.error = error;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MergeError)) {
            return false;
        }
        // areEqual is null-safe, so two instances whose errors are both null are equal.
        return Intrinsics.areEqual(this.error, ((MergeError) other).error);
    }

    @Override
    public final int hashCode() {
        AppError.LocalStorageException localStorageException = this.error;
        if (localStorageException == null) {
            // Matches equals: a null error hashes to 0.
            return 0;
        }
        return localStorageException.hashCode();
    }

    @Override
    public final String toString() {
        return "MergeError(error=" + this.error + ")";
    }
}
