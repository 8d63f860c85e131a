// Stand-in for Google Mobile Ads (play-services-ads, not served): no ad ever fills.
package com.google.android.gms.ads.admanager;

import android.content.Context;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.BaseAdView;

public final class AdManagerAdView extends BaseAdView {
    private AdSize[] adSizes;

    public AdManagerAdView(Context context) {
        super(context);
    }

    /**
     * Null or empty sizes pass here, while the SDK throws IllegalArgumentException.
     */
    public void setAdSizes(AdSize... sizes) {
        this.adSizes = sizes;
        if (sizes != null && sizes.length > 0) setAdSize(sizes[0]);
    }

    public AdSize[] getAdSizes() { return adSizes; }

    public void loadAd(AdManagerAdRequest request) {
        super.loadAd(request);
    }
}
