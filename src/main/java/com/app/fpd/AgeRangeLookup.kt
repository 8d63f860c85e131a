package com.app.fpd

import com.vungle.ads.fpd.AgeRange

// First age range containing the value, otherwise OTHERS
internal object AgeRangeLookup {
    /**
     * Scans in enum declaration order, so the first range holding age wins when ranges overlap.
     */
    internal fun fromAge(age: Int): AgeRange {
        for (v in AgeRange.values()) {
            with(v.range) { if (age <= last && first <= age) return v }
        }
        // Values outside every range, including negatives, map to OTHERS.
        return AgeRange.OTHERS
    }
}
