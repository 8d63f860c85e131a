/*
 * Routes show events to the AdShowCallback stored in ScreenAdManager.loadedAds under this key. The
 * map is read on every event rather than once, so a callback stored later still receives the
 * events that follow. No entry is ever removed here, so one callback can receive several events in
 * turn. An event whose key has no entry is dropped.
 */
package com.dortalor.sdk.ik_sdk.ads5;

import com.dortalor.android.sdk.data.dto.pub.IKAdError;
import com.app.callbacks2.AdShowCallback;
import kotlin.jvm.internal.Intrinsics;
import com.ralrono.screenad.ScreenAdManager;

public final class KeyedAdShowListener implements AdShowCallback {

    public final ScreenAdManager registry;

    public final String key;

    public KeyedAdShowListener(ScreenAdManager registry, String key) {
        this.registry = registry;
        this.key = key;
    }

    @Override
    public void onAdsDismiss() {
        AdShowCallback adShowCallback = (AdShowCallback) this.registry.loadedAds.get(this.key);
        if (adShowCallback != null) {
            adShowCallback.onAdsDismiss();
        }
    }

    @Override
    public void onAdsShowFail(IKAdError error) {
        // The null check comes before the lookup, so a null error fails even when no callback is
        // stored.
        Intrinsics.checkNotNullParameter(error, "error");
        AdShowCallback adShowCallback = (AdShowCallback) this.registry.loadedAds.get(this.key);
        if (adShowCallback != null) {
            adShowCallback.onAdsShowFail(error);
        }
    }

    @Override
    public void onAdsShowTimeout() {
        AdShowCallback adShowCallback = (AdShowCallback) this.registry.loadedAds.get(this.key);
        if (adShowCallback != null) {
            adShowCallback.onAdsShowTimeout();
        }
    }

    @Override
    public void onAdsShowed() {
        AdShowCallback adShowCallback = (AdShowCallback) this.registry.loadedAds.get(this.key);
        if (adShowCallback != null) {
            adShowCallback.onAdsShowed();
        }
    }
}
