package com.app.fpd

import com.vungle.ads.fpd.LengthOfResidence

// First residence range containing the value, otherwise LESS_THAN_ONE_YEAR
internal object LengthOfResidenceLookup {
    internal fun fromYears(years: Int): LengthOfResidence {
        for (v in LengthOfResidence.values()) {
            // Bounds are inclusive, so a range from 1 to 2 matches both 1 and 2.
            with(v.range) { if (years <= last && first <= years) return v }
        }
        // Values outside every range fall back here, including negatives.
        return LengthOfResidence.LESS_THAN_ONE_YEAR
    }
}
