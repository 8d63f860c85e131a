/*
 * Builds a BillingModel from the plan fields and fills the remaining constructor slots with fixed
 * values.
 */
package com.billing.hi;

import com.dortalor.pdf.reader.presentation.premium.billing.BillingModel;

public final class BillingModelFactory {
    public static BillingModel create(String productId,
                               String title, String period, boolean trial,
                               String badge, boolean highlight, double price, double originalPrice) {
        // The arguments are reordered from the parameter list: price comes before badge, and
        // originalPrice comes near the end. "", 0, null and 1280 are passed unchanged for every
        // model.
        return new BillingModel(
                productId,
                title,
                period,
                price,
                "",
                badge,
                trial,
                0,
                null,
                highlight,
                null,
                originalPrice,
                1280,
                null
        );
    }
}
