package com.dortalor.sdk.ik_sdk.adunit;

import com.dortalor.android.sdk.data.dto.AdNetwork;
import com.dortalor.sdk.ik_sdk.ads4.ScreenMetrics;

/**
 * Base ad unit for the "banner_inline" format.
 * <p>
 * The cache key is the format name joined with the unit's key suffix by "_".
 */
public abstract class BannerAdUnit extends ScreenMetrics {
    /**
     * Public and non-final, so a reassignment changes both the reported format name and every
     * cache key built afterwards.
     */
    public String adFormatName;

    /**
     * @param adNetwork The ad network for which the banner ad unit is being configured.
     */
    public BannerAdUnit(AdNetwork adNetwork) {
        super(adNetwork);
        this.adFormatName = "banner_inline" ;
    }

    @Override
    public final String getAdFormatName() {
        return this.adFormatName;
    }

    @Override
    public final String getCacheKey() {
        // Read on each call rather than stored, e.g. key suffix "home" gives "banner_inline_home".
        return adFormatName + "_" + getKeySuffix();
    }
}
