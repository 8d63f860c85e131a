/*
 * Wraps an optional AdLoadCallback for banner preloading on a named screen. Each result is
 * forwarded to the wrapped callback when it is non-null. It is then logged through the
 * controller's showLogSdk under "preloadBannerAd", with a message object that carries the screen
 * name and, on failure, the error.
 */
package com.dortalor.sdk.ik_sdk.ads;

import com.app.callbacks2.AdLoadCallback;
import com.dortalor.sdk.ik_sdk.startup2.AdLoaderDelegate;
import com.adsdk.message.AdTypeLogMessage;
import com.adsdk.strings.StringBuilderUtil;
import com.app.ads3.AdErrorThunk;
import com.dortalor.android.sdk.data.dto.pub.IKAdError;

public final class BannerPreloadListener implements AdLoadCallback {
    public final AdLoadCallback listener;
    /**
     * Screen name used only in log entries; it is never passed to the wrapped callback.
     */
    public final String screenName;

    public BannerPreloadListener(AdLoadCallback adLoadCallback, String str) {
        this.listener = adLoadCallback;
        this.screenName = str;
    }

    public static final String screenLoadedMessage(String screen) {
        return StringBuilderUtil.concat("screen = ", screen, " onAdLoaded");
    }

    /**
     * Plain string concatenation, so a null screen or error prints as "null"; for example, screen
     * "home" with a null error gives "screen = home error = null".
     */
    public static final String screenFailedMessage(String screen, IKAdError error) {
        return "screen = " + screen + " error = " + error;
    }

    @Override // com.dortalor.sdk.ik_sdk.listener.AdLoadListener2
    public void onAdLoaded() {
        AdLoadCallback adLoadCallback = this.listener;
        if (adLoadCallback != null) {
            adLoadCallback.onAdLoaded();
        }
        // Runs after forwarding, so if the wrapped callback throws, this log entry is skipped.
        AdLoaderDelegate.controller.showLogSdk("preloadBannerAd", new AdTypeLogMessage(this.screenName, 16));
    }

    @Override // com.dortalor.sdk.ik_sdk.listener.AdLoadListener2
    public void onAdLoadFail(IKAdError error) {
        AdLoadCallback adLoadCallback = this.listener;
        if (adLoadCallback != null) {
            adLoadCallback.onAdLoadFail(error);
        }
        AdLoaderDelegate.controller.showLogSdk("preloadBannerAd", new AdErrorThunk(this.screenName, error, 15));
    }
}
