/*
 * Value type for the in-progress translation status, holding a percent and comparing, hashing and
 * printing it.
 */
package com.ralrono.translation;

public final class TranslationProgress extends TranslateStatus {

    public final float percent;

    public TranslationProgress(float percent) {
        this.percent = percent;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TranslationProgress)) return false;
        var that = (TranslationProgress) o;
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, which keeps
        // equals consistent with Float.hashCode.
        return Float.compare(this.percent, that.percent) == 0;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(this.percent);
    }

    @Override
    public String toString() {
        return "InProgress(percent=" + this.percent + ")";
    }
}
