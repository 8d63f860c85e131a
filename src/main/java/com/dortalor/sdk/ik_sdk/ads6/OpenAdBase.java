/*
 * Base for open-format ad trackers: the type is always "open", and the cache key comes from a.p
 * given that type, an underscore and getAdNetworkName().
 */
package com.dortalor.sdk.ik_sdk.ads6;

import com.dortalor.android.sdk.data.dto.AdNetwork;
import com.dortalor.sdk.ik_sdk.loader.AdEventTracker;

public abstract class OpenAdBase extends AdEventTracker {

    public final String adType;

    public OpenAdBase(AdNetwork adNetwork) {
        super(adNetwork);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adNetwork, "adNetwork");
        this.adType = "open";
    }

    @Override
    public final String getAdType() {
        return this.adType;
    }

    @Override
    public final String getCacheKey() {
        return com.ralrono.g1.a.p(this.adType, "_", getAdNetworkName());
    }
}
