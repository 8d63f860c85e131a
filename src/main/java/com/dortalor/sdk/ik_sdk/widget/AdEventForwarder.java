/*
 * Receives load, show and click reports that carry a script name and an ad network name. Clicks go
 * to the listener, shown ads and load failures go to the host object, and each report except a
 * show failure is recorded in the controller's analytics. Script names are sent with a fixed
 * prefix. The ad id comes from the controller's loaded ad, else its cached id, else "unknown".
 * onAdFailedToShow only checks its arguments.
 */
package com.dortalor.sdk.ik_sdk.widget;

import com.dortalor.android.sdk.data.dto.pub.IKAdError;
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd;
import com.dortalor.sdk.ik_sdk.listener.AdAnalytics;
import com.dortalor.sdk.ik_sdk.listener.AdEventListener4;

public final class AdEventForwarder implements AdEventListener4 {
    public final AdController screenController;
    /**
     * At runtime this must be a com.ralrono.cu.r, since onAdShowed and onAdLoadFailed cast it.
     */
    public final com.ralrono.cu.q adHost;
    public final String screenName;
    /**
     * Receives only clicks.
     */
    public final com.ralrono.pf.p listener;

    public AdEventForwarder(com.ralrono.cu.q adHost, AdController screenController, String screenName, com.ralrono.pf.p listener) {
        this.adHost = adHost;
        this.screenController = screenController;
        this.screenName = screenName;
        this.listener = listener;
    }

    @Override
    public final void onAdClick(String scriptName, String adNetworkName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scriptName, "scriptName");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adNetworkName, "adNetworkName");

        com.ralrono.pf.p listener = this.listener;

        // The listener runs before analytics, so an exception from it stops the click from being
        // tracked.
        listener.onAdClick();

        AdAnalytics finalShow = screenController.getAnalytics();
        String str = screenName;
        String scriptName2 = "bnClC1Il_" + scriptName;
        String adAdditionalData;
        IKSdkBaseLoadedAd ad2 = AdController.getLoadedAd(screenController);
        String sanitizeUuid = ad2 != null ? ad2.getUuid() : null;
        // Fallback order: with no loaded ad or a null uuid, the cached uuid is used; if that is
        // null too, "unknown" is used.
        if (sanitizeUuid == null) {
            adAdditionalData = AdController.getCachedUuid(screenController);
            sanitizeUuid = adAdditionalData != null ? adAdditionalData : "unknown";
        }
        finalShow.trackClick(adNetworkName, str, scriptName2, sanitizeUuid);
    }

    @Override
    public final void onAdShowed(IKSdkBaseLoadedAd adData, String scriptName, String adNetworkName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adData, "adData");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scriptName, "scriptName");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adNetworkName, "adNetworkName");

        com.ralrono.cu.q adHost = this.adHost;

        // adHost must be a com.ralrono.cu.r, or this cast throws ClassCastException.
        com.ralrono.cu.r vmAsAds = (com.ralrono.cu.r) adHost;
        // The shown ad is handed to the host before tracking.
        vmAsAds.Q(adData);
        AdAnalytics finalShow = screenController.getAnalytics();
        String str = this.screenName;
        String scriptName2 = "bnClC1Il_" + scriptName;
        IKSdkBaseLoadedAd ad = AdController.getLoadedAd(screenController);
        // Priority is 0 when no ad is loaded.
        int loadedAdPriority = ad != null ? ad.getAdPriority() : 0;
        String adAdditionalData;
        IKSdkBaseLoadedAd ad2 = AdController.getLoadedAd(screenController);
        String sanitizeUuid = ad2 != null ? ad2.getUuid() : null;
        if (sanitizeUuid == null) {
            adAdditionalData = AdController.getCachedUuid(screenController);
            sanitizeUuid = adAdditionalData != null ? adAdditionalData : "unknown";
        }
        finalShow.trackShowed(adNetworkName, str, scriptName2, loadedAdPriority, sanitizeUuid);
    }

    @Override
    public final void onAdFailedToShow(IKAdError error, String scriptName, String adNetworkName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(error, "error");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scriptName, "scriptName");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adNetworkName, "adNetworkName");
    }

    @Override
    public final void onAdLoadFailed(IKAdError error, String scriptName, String adNetworkName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(error, "error");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scriptName, "scriptName");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adNetworkName, "adNetworkName");

        com.ralrono.cu.q adHost = this.adHost;

        com.ralrono.cu.r vmAsAds = (com.ralrono.cu.r) adHost;
        // On a load failure, null is passed to the host in place of an ad.
        vmAsAds.Q(null);
        screenController.getAnalytics().trackLoadFailed(adNetworkName, screenName, "bnClC1Il_" + scriptName, error);
    }

    @Override
    public final void onAdLoadSuccess(String scriptName, String adNetworkName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scriptName, "scriptName");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adNetworkName, "adNetworkName");

        AdAnalytics finalShow = screenController.getAnalytics();
        String str = screenName;
        String scriptName2 = "bnClC1Il_" + scriptName;
        String adAdditionalData;
        IKSdkBaseLoadedAd ad2 = AdController.getLoadedAd(screenController);
        String sanitizeUuid = ad2 != null ? ad2.getUuid() : null;
        if (sanitizeUuid == null) {
            adAdditionalData = AdController.getCachedUuid(screenController);
            sanitizeUuid = adAdditionalData != null ? adAdditionalData : "unknown";
        }
        // A load success is tracked only; the listener and the host are not told.
        finalShow.trackLoadSuccess(adNetworkName, str, scriptName2, sanitizeUuid);
    }
}
