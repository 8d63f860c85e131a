package com.app.fpd

import com.vungle.ads.fpd.MonthlyHousingCosts

// First cost range containing the value, otherwise UNDER_500
internal object MonthlyHousingCostsLookup {
    internal fun fromCost(cost: Int): MonthlyHousingCosts {
        for (v in MonthlyHousingCosts.values()) {
            // Inclusive bounds, and the first matching constant in declaration order wins.
            with(v.range) { if (cost <= last && first <= cost) return v }
        }
        return MonthlyHousingCosts.UNDER_500
    }
}
