/*
 * UiResult for a failure, carrying an optional message and compared by value on that message.
 */
package com.app.document;

public final class ErrorResult implements UiResult {
    public final String errorMsg;

    public ErrorResult(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ErrorResult)) {
            return false;
        }
        ErrorResult result = (ErrorResult) object;
        // areEqual treats two null messages as equal.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.errorMsg, result.errorMsg)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String errorMsg = this.errorMsg;
        // A null message hashes to 0, matching equals, which treats null messages as equal.
        return errorMsg == null ? 0 : errorMsg.hashCode();
    }

    @Override
    public final String toString() {
        // For example, a null message prints as "Error(errorMsg=null)".
        return new StringBuilder("Error(errorMsg=").append(this.errorMsg).append(")").toString();
    }
}
