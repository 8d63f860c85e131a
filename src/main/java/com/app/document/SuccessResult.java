/*
 * UiResult for loaded content: a non-null data list plus a refreshing flag, with value-based
 * equals, hashCode and toString.
 */
package com.app.document;

import java.util.List;

public final class SuccessResult implements UiResult {
    public final List data;
    public final boolean isRefreshing;

    public SuccessResult(List data, boolean isRefreshing) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(data, "data");
        this.data = data;
        this.isRefreshing = isRefreshing;
    }

    /**
     * Bit 1 of n keeps success.data, and bit 2 keeps success.isRefreshing; the given arguments
     * replace the unset fields. For example, n = 1 with isRefreshing = true keeps the old list and
     * sets refreshing to true. n = 3 copies both fields.
     */
    public static SuccessResult copy(SuccessResult success, List data, boolean isRefreshing, int n) {
        if ((n & 1) != 0) {
            data = success.data;
        }
        if ((n & 2) != 0) {
            isRefreshing = success.isRefreshing;
        }
        // This throws NullPointerException when success is null, even if both fields were
        // supplied.
        success.getClass();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(data, "data");
        return new SuccessResult(data, isRefreshing);
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof SuccessResult)) {
            return false;
        }
        SuccessResult result = (SuccessResult) object;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.data, result.data)) {
            return false;
        }
        return this.isRefreshing == result.isRefreshing;
    }

    @Override
    public final int hashCode() {
        // The hash is data.hashCode() * 31 plus the flag's hash, so the list and the flag both
        // change it.
        int n = this.data.hashCode() * 31;
        return Boolean.hashCode(this.isRefreshing) + n;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Success(data=");
        sb.append(this.data);
        sb.append(", isRefreshing=");
        sb.append(this.isRefreshing);
        sb.append(")");
        return sb.toString();
    }
}
