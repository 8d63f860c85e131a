/*
 * Represents the failed summary state carrying a duration, with equality, hashing and printing
 * based only on that duration.
 */
package com.app.summary;

public final class SummaryTextFail implements SummaryTextState {
    public final int summaryDuration;

    public SummaryTextFail(int summaryDuration) {
        this.summaryDuration = summaryDuration;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof SummaryTextFail) && this.summaryDuration == ((SummaryTextFail) other).summaryDuration;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the int itself, so equal durations give equal hashes, which
        // keeps hashCode consistent with equals.
        return Integer.hashCode(this.summaryDuration);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("SummaryTextFail(summaryDuration=");
        return builder.append(this.summaryDuration).append(")").toString();
    }
}
