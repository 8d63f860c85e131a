/*
 * Failure result of a conversion that carries a local storage error. Equality and hash depend only
 * on that error, and a null error hashes to 0.
 */
package com.app.gallery;

import kotlin.jvm.internal.Intrinsics;
import com.dortalor.global.domain.model.AppError;

public final class ConvertFailure implements ConvertResult {
    public final AppError.LocalStorageException error;

    public ConvertFailure(AppError.LocalStorageException error) {
        this.error = error;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ConvertFailure)) {
            return false;
        }
        ConvertFailure convertFailure = (ConvertFailure) other;
        if (!Intrinsics.areEqual(this.error, convertFailure.error)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        AppError.LocalStorageException error = this.error;
        return error == null ? 0 : error.hashCode();
    }

    @Override
    public final String toString() {
        // A null error prints as "null" through string concatenation.
        return "ConvertFailure(error=" + this.error + ")";
    }
}
