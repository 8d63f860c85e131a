/*
 * Represents the empty-text summary state carrying a duration, with value equality so two
 * instances with the same duration compare equal.
 */
package com.app.summary;

public final class SummaryTextEmpty implements SummaryTextState {
    public final int summaryDuration;

    public SummaryTextEmpty(int summaryDuration) {
        this.summaryDuration = summaryDuration;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof SummaryTextEmpty) && this.summaryDuration == ((SummaryTextEmpty) obj).summaryDuration;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.summaryDuration);
    }

    @Override
    public final String toString() {
        // For a duration of 5 this yields TextEmpty(summaryDuration=5).
        StringBuilder builder = new StringBuilder("TextEmpty(summaryDuration=");
        return builder.append(this.summaryDuration).append(")").toString();
    }
}
