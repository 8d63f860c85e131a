/*
 * Represents the successful summary state, holding the summary text and its duration; two states
 * are equal when both fields match.
 */
package com.app.summary;

public final class SummaryTextSuccess implements SummaryTextState {
    public final String text;
    public final int summaryDuration;

    public SummaryTextSuccess(String text, int summaryDuration) {
        this.text = text;
        this.summaryDuration = summaryDuration;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SummaryTextSuccess)) {
            return false;
        }
        SummaryTextSuccess otherState = (SummaryTextSuccess) other;
        // Intrinsics.areEqual compares the texts with equals and treats two nulls as equal.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.text, otherState.text)) {
            return false;
        }
        return this.summaryDuration == otherState.summaryDuration;
    }

    @Override
    public final int hashCode() {
        // For example, text "ab" (hash 3105) with duration 4 gives 3105 * 31 + 4 = 96259.
        int hashCode = this.text.hashCode() * 31;
        return Integer.hashCode(this.summaryDuration) + hashCode;
    }

    @Override
    public final String toString() {
        return "SummaryTextSuccess(text=" + this.text + ", summaryDuration=" + this.summaryDuration + ")";
    }
}
