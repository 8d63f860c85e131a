/*
 * Reports a password check as a MergeResult carrying one completion flag. Instances with the same
 * flag are equal and hash alike.
 */
package com.app.merge;

public final class PasswordCheckSuccess implements MergeResult {
    public final boolean isComplete;
    public PasswordCheckSuccess(boolean isComplete) {
        this.isComplete = isComplete;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PasswordCheckSuccess)) {
            return false;
        }
        return this.isComplete == ((PasswordCheckSuccess) other).isComplete;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false.
        return Boolean.hashCode(this.isComplete);
    }

    @Override
    public final String toString() {
        return "CheckPassWordSuccess(isComplete=" + this.isComplete + ")";
    }
}
