/*
 * Wraps an IKAdError as a non-null load result that compares, hashes and prints by that error
 * alone.
 */
package com.dortalor.sdk.ik_sdk.listener;

import com.dortalor.android.sdk.data.dto.pub.IKAdError;
import kotlin.jvm.internal.Intrinsics;

public final class FailureResult implements AdLoadResult {

    public final IKAdError error;

    public FailureResult(IKAdError error) {
        // A null error throws here, so error is never null and hashCode needs no null guard.
        Intrinsics.checkNotNullParameter(error, "error");
        this.error = error;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof FailureResult)) return false;
        FailureResult failureResult = (FailureResult) obj;
        // Two failures are equal when their errors are equal; identity of the wrappers does not
        // matter.
        return Intrinsics.areEqual(error, failureResult.error);
    }

    @Override
    public final int hashCode() {
        return error.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Failure(error=").append(error).append(')');
        return sb.toString();
    }
}
