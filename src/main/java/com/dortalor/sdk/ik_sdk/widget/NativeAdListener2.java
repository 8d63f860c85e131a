/*
 * Handles load, show, click, show-failure and close events for a full-screen native ad on behalf
 * of an AdController. A successful load resets the controller and asks it to show the ad with two
 * callbacks. On show, the first logs analytics, notifies the FullScreenAdListener and updates the
 * widget detail; on error, the second routes into onAdShowFailed. A show failure is either
 * reported to the listener or turned into a reload, depending on whether a NATIVE_FULL ad is
 * cached. The analytics calls read the show value and ad id from the controller's current loaded
 * ad in the same way.
 */
package com.dortalor.sdk.ik_sdk.widget;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import com.dortalor.android.sdk.data.dto.AdScriptName;
import com.dortalor.android.sdk.data.dto.pub.IKAdError;
import com.dortalor.android.sdk.data.dto.pub.IKAdFormat;
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd;
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto;
import com.dortalor.sdk.ik_sdk.listener.AdAnalytics;
import com.dortalor.sdk.ik_sdk.listener.AdEventListener4;
import com.dortalor.sdk.ik_sdk.loader2.LoadedAdCache;

public final class NativeAdListener2 implements AdEventListener4 {
    public final AdController adView;
    public final String screen;
    public final FullScreenAdListener listener;
    public final IKSdkProdWidgetDetailDto detail;

    public NativeAdListener2(AdController adView, String screen, FullScreenAdListener listener, IKSdkProdWidgetDetailDto detail) {
        this.adView = adView;
        this.screen = screen;
        this.listener = listener;
        this.detail = detail;
    }

    /**
     * This is the show callback body. Priority defaults to 0 when there is no loaded ad, and that
     * one priority feeds both getShowValue and the priority argument. The id falls back from the
     * loaded ad's uuid to the controller's fallbackUuid and then to "unknown".
     */
    public static final Unit handleAdShowed(AdController adView, String adNetworkName, String screen, FullScreenAdListener listener, IKSdkProdWidgetDetailDto detail) {
        AdAnalytics adAnalytics = adView.analytics;
        AdScriptName scriptNames = AdScriptName.INSTANCE;
        IKSdkBaseLoadedAd loadedAd = adView.loadedAd;
        String showValue = scriptNames.getShowValue(loadedAd != null ? loadedAd.getAdPriority() : 0);
        IKSdkBaseLoadedAd loadedAd2 = adView.loadedAd;
        int priority = loadedAd2 != null ? loadedAd2.getAdPriority() : 0;
        IKSdkBaseLoadedAd loadedAd3 = adView.loadedAd;
        String uuid;
        if (loadedAd3 == null || (uuid = loadedAd3.getUuid()) == null) {
            uuid = adView.fallbackUuid;
            if (uuid == null) {
                uuid = "unknown";
            }
        }
        adAnalytics.logShow(adNetworkName, screen, showValue, priority, uuid);
        // Analytics is logged before the listener is told, and the widget detail is updated last.
        listener.onAdShowed();
        adView.updateWidgetDetail(detail);
        return Unit.INSTANCE;
    }

    /**
     * This is the error callback body. It forwards to the owner's onAdShowFailed with the script
     * and network names captured when the ad loaded.
     */
    public static final Unit handleShowError(NativeAdListener2 owner, String scriptName, String adNetworkName, IKAdError err) {
        Intrinsics.checkNotNullParameter(err, "err");
        owner.onAdShowFailed(err, scriptName, adNetworkName);
        return Unit.INSTANCE;
    }

    @Override
    public void onAdLoadFailed(IKAdError error, String scriptName, String adNetworkName) {
        Intrinsics.checkNotNullParameter(error, "error");
        Intrinsics.checkNotNullParameter(scriptName, "scriptName");
        // Load failures are only null-checked here.
        Intrinsics.checkNotNullParameter(adNetworkName, "adNetworkName");
    }

    @Override
    public void onAdLoaded(IKSdkBaseLoadedAd adData, String scriptName, String adNetworkName) {
        Intrinsics.checkNotNullParameter(adData, "adData");
        Intrinsics.checkNotNullParameter(scriptName, "scriptName");
        Intrinsics.checkNotNullParameter(adNetworkName, "adNetworkName");
        // The controller is reset before showLoadedAd is called with the NATIVE_FULL format and
        // the two callbacks above; the last argument is passed as null.
        this.adView.resetState();
        this.adView.showLoadedAd(adData, IKAdFormat.NATIVE_FULL, () -> handleAdShowed(this.adView, adNetworkName, this.screen, this.listener, this.detail), error -> handleShowError(this, scriptName, adNetworkName, (IKAdError) error), null);
    }

    @Override
    public final void onAdClicked(String scriptName, String adNetworkName) {
        Intrinsics.checkNotNullParameter(scriptName, "scriptName");
        Intrinsics.checkNotNullParameter(adNetworkName, "adNetworkName");
        // The listener is notified first and the click is logged afterwards. Unlike the show log,
        // logClick receives no priority.
        this.listener.onAdClick();
        AdAnalytics adAnalytics = this.adView.analytics;
        String screen = this.screen;
        AdScriptName scriptNames = AdScriptName.INSTANCE;
        IKSdkBaseLoadedAd loadedAd = this.adView.loadedAd;
        String showValue = scriptNames.getShowValue(loadedAd != null ? loadedAd.getAdPriority() : 0);
        IKSdkBaseLoadedAd loadedAd2 = this.adView.loadedAd;
        String uuid;
        // The id follows the same fallback as in handleAdShowed: the loaded ad's uuid, then
        // fallbackUuid, then "unknown".
        if (loadedAd2 == null || (uuid = loadedAd2.getUuid()) == null) {
            uuid = this.adView.fallbackUuid;
            if (uuid == null) {
                uuid = "unknown";
            }
        }
        adAnalytics.logClick(adNetworkName, screen, showValue, uuid);
    }

    @Override
    public final void onAdShowFailed(IKAdError error, String scriptName, String adNetworkName) {
        Intrinsics.checkNotNullParameter(error, "error");
        Intrinsics.checkNotNullParameter(scriptName, "scriptName");
        Intrinsics.checkNotNullParameter(adNetworkName, "adNetworkName");
        AdAnalytics adAnalytics = this.adView.analytics;
        String screen = this.screen;
        AdScriptName scriptNames = AdScriptName.INSTANCE;
        IKSdkBaseLoadedAd loadedAd = this.adView.loadedAd;
        // The failure is logged with the show value and the error but no ad id.
        adAnalytics.logShowFail(adNetworkName, screen, scriptNames.getShowValue(loadedAd != null ? loadedAd.getAdPriority() : 0), error);
        IKAdFormat format = IKAdFormat.NATIVE_FULL;
        // When the cache holds no NATIVE_FULL ad, the failure goes to the listener. Otherwise the
        // controller reloads that format and receives the listener, which is not told of the
        // failure here.
        if (LoadedAdCache.getLoadedAdByFormat(format) == null) {
            this.listener.onAdShowFail(error);
            return;
        }
        this.adView.reloadAd(format, scriptName, this.screen, this.detail, this.listener);
    }

    @Override
    public final void onAdClosed(String scriptName, String adNetworkName) {
        String uuid;
        Intrinsics.checkNotNullParameter(scriptName, "scriptName");
        Intrinsics.checkNotNullParameter(adNetworkName, "adNetworkName");
        AdAnalytics adAnalytics = this.adView.analytics;
        String screen = this.screen;
        AdScriptName scriptNames = AdScriptName.INSTANCE;
        IKSdkBaseLoadedAd loadedAd = this.adView.loadedAd;
        String showValue = scriptNames.getShowValue(loadedAd != null ? loadedAd.getAdPriority() : 0);
        IKSdkBaseLoadedAd loadedAd2 = this.adView.loadedAd;
        if (loadedAd2 == null || (uuid = loadedAd2.getUuid()) == null) {
            uuid = this.adView.fallbackUuid;
            if (uuid == null) {
                uuid = "unknown";
            }
        }
        // A close is only logged, and the controller's flags are left unchanged.
        adAnalytics.logClosed(adNetworkName, screen, showValue, uuid);
    }
}
