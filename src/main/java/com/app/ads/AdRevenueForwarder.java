/*
 * Forwards an ad revenue event from the mediation SDK to one of four handlers, along with the unit
 * id, config and network string captured at construction. The creator's kind value picks the
 * handler and the type that owner is cast to, so owner must be an instance of that handler. Every
 * field is final, so one instance always routes to the same target.
 */
package com.app.ads;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.dortalor.sdk.ik_sdk.ads2.f0;
import com.dortalor.sdk.ik_sdk.ads2.l0;
import com.dortalor.sdk.ik_sdk.ads2.m;
import com.dortalor.sdk.ik_sdk.ads2.t0;
import com.dortalor.sdk.ik_sdk.loader.g1;
import com.dortalor.sdk.ik_sdk.listener.r;

/**
 * Revenue listener shared by several ad handlers; {@code kind} selects which
 * handler receives the paid event together with the captured values.
 */
public final class AdRevenueForwarder implements MaxAdRevenueListener {
    public final r config;
    public final String network;
    public final g1 owner;
    public final int kind;
    public final String unitId;

    public AdRevenueForwarder(g1 owner, String unitId, r config, String network, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.unitId = unitId;
        this.config = config;
        this.network = network;
    }

    @Override
    public void onAdRevenuePaid(MaxAd maxAd) {
        String unitId = this.unitId;
        r config = this.config;
        String network = this.network;
        // Kinds 0, 1 and 2 map to f0, l0 and m. Any other value, such as 3 or -1, falls to t0. If
        // owner is the wrong type, the cast fails with ClassCastException when the event arrives.
        switch (kind) {
            case 0:
                f0.a((f0) owner, unitId, config, network, maxAd);
                break;
            case 1:
                l0.a((l0) owner, unitId, config, network, maxAd);
                break;
            case 2:
                m.a((m) owner, unitId, config, network, maxAd);
                break;
            default:
                t0.a((t0) owner, unitId, config, network, maxAd);
                break;
        }
    }
}
