package com.app.fpd

import com.vungle.ads.fpd.MedianHomeValueUSD

// First price range containing the value, otherwise UNDER_100K
internal object MedianHomeValueLookup {
    internal fun fromPrice(price: Int): MedianHomeValueUSD {
        for (v in MedianHomeValueUSD.values()) {
            // Inclusive bounds, and the first matching constant in declaration order wins.
            with(v.range) { if (price <= last && first <= price) return v }
        }
        return MedianHomeValueUSD.UNDER_100K
    }
}
