/*
 * Forwards an ad revenue event from the mediation SDK to one of two handlers, along with the unit
 * id and config captured at construction. The creator's kind value decides both the target handler
 * and the type that owner is cast to, so owner must be an instance of the handler that matches.
 */
package com.app.ads;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.dortalor.sdk.ik_sdk.ads2.a1;
import com.dortalor.sdk.ik_sdk.ads2.w;
import com.dortalor.sdk.ik_sdk.loader.g1;
import com.dortalor.sdk.ik_sdk.listener.h;

/**
 * Revenue listener shared by several ad handlers; {@code kind} selects which
 * handler receives the paid event.
 */
public final class AdRevenueAdapter implements MaxAdRevenueListener {
    public final h config;
    public final g1 owner;
    public final int kind;
    public final String unitId;

    public AdRevenueAdapter(g1 owner, String unitId, h config, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.unitId = unitId;
        this.config = config;
    }

    @Override
    public void onAdRevenuePaid(MaxAd maxAd) {
        String unitId = this.unitId;
        h config = this.config;
        // Kind 0 calls a1 and every other value, negatives included, calls w. If owner does not
        // match, a ClassCastException is raised only when revenue is actually paid, not at
        // construction.
        switch (kind) {
            case 0:
                a1.a((a1) owner, unitId, config, maxAd);
                break;
            default:
                w.a((w) owner, unitId, config, maxAd);
                break;
        }
    }
}
