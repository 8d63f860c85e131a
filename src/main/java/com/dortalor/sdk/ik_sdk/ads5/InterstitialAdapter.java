/*
 * Base for interstitial adapters: it fixes the ad type to "inter" and builds the ad key from that
 * type and the network name.
 */
package com.dortalor.sdk.ik_sdk.ads5;

import com.dortalor.android.sdk.data.dto.AdNetwork;
import com.dortalor.sdk.ik_sdk.loader.AdEventTracker;

public abstract class InterstitialAdapter extends AdEventTracker {
    public final String adType;

    public InterstitialAdapter(AdNetwork adNetwork) {
        super(adNetwork);
        this.adType = "inter";
    }

    @Override
    public final String getAdType() {
        return this.adType;
    }

    @Override
    public final String getAdKey() {
        // For example, a network named "net1" gives "inter_net1".
        return this.adType + "_" + getNetworkName();
    }
}
