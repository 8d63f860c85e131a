/*
 * Handles events for a native backup ad on one screen. Each event goes to an optional
 * AdInteractionCallback and to AnalyticsTracker under the ad format's value and the screen name. A
 * showed event is acted on only while the AdController is not loading. The controller is then
 * reset, a log line is written, and the ad is shown natively with a CallbackDispatcher and an
 * ActionInvoker built from this callback. Load failures are ignored.
 */
package com.dortalor.sdk.ik_sdk.widget;

import com.dortalor.android.sdk.data.dto.pub.IKAdError;
import com.dortalor.android.sdk.data.dto.pub.IKAdFormat;
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd;
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto;
import com.dortalor.sdk.ik_sdk.listener.AdEventListener4;
import com.dortalor.sdk.ik_sdk.startup.Logger;
import com.dortalor.sdk.ik_sdk.tracking.AnalyticsTracker;
import com.app.callbacks2.AdInteractionCallback;
import com.tallator.callbacks.CallbackDispatcher;
import com.dortalor.pdf.reader.action.ActionInvoker;
import com.app.ads3.AdErrorThunk;
import com.sdkcore.lambdas.AdKindThunk;
import kotlin.Pair;

public final class NativeBackupAdCallback implements AdEventListener4 {
    public final AdController manager;
    public final IKAdFormat format;
    public final IKSdkProdWidgetDetailDto detail;
    public final String screenName;
    public final AdInteractionCallback listener;

    public NativeBackupAdCallback(AdController adController, IKAdFormat format, IKSdkProdWidgetDetailDto detail, String screenName, AdInteractionCallback adInteractionCallback) {
        this.manager = adController;
        this.format = format;
        this.detail = detail;
        this.screenName = screenName;
        this.listener = adInteractionCallback;
    }

    @Override
    public final void onAdLoadFail(IKAdError error, String scriptName, String adNetworkName) {
    }

    @Override
    public final void onAdShowed(IKSdkBaseLoadedAd adData, String scriptName, String adNetworkName) {
        AdController adController = this.manager;
        // While the controller is loading, the showed event is dropped with no reset, log or show.
        if (!adController.loading) {
            adController.resetState();
            String str2 = this.screenName;
            Logger.log("WidgetAdView", new AdKindThunk(str2, 6));
            AdInteractionCallback adInteractionCallback = this.listener;
            // showNative receives the event's ad with the format and the detail captured at
            // construction. Its callbacks are built from the listener, format, screen name and
            // this handler.
            adController.showNative(
                adData,
                format,
                new CallbackDispatcher(4, adInteractionCallback, format, str2),
                new ActionInvoker(3, this, scriptName, adNetworkName),
                this.detail
            );
        }
    }

    @Override
    public final void onAdClick(String scriptName, String adNetworkName) {
        AdInteractionCallback adInteractionCallback = this.listener;
        // The listener may be null, and the click is tracked either way.
        if (adInteractionCallback != null) {
            adInteractionCallback.onAdClick();
        }
        String value = this.format.getValue();
        // Extra analytics parameters are key/value pairs, here the script and network names.
        Pair<String, String>[] pairArr = new Pair[2];
        pairArr[0] = new Pair<>("script_name", scriptName);
        pairArr[1] = new Pair<>("ad_network", adNetworkName);
        AnalyticsTracker.track(value, "clicked", this.screenName, pairArr);
    }

    @Override
    public final void onAdShowFail(IKAdError error, String scriptName, String adNetworkName) {
        // The error is dereferenced below for its code and message, so it must not be null.
        Logger.log("WidgetAdView", new AdErrorThunk(this.screenName, error, 2));
        AdInteractionCallback adInteractionCallback = this.listener;
        if (adInteractionCallback != null) {
            adInteractionCallback.onAdShowFail(error);
        }
        // The error code is sent as a string; for example, code 3 becomes "3".
        AnalyticsTracker.track(this.format.getValue(), "show_failed", this.screenName, new Pair("error_code", String.valueOf(error.getCode())), new Pair("message", error.getMessage()));
    }

    @Override
    public final void onAdImpression(String scriptName, String adNetworkName) {
        AnalyticsTracker.track(this.format.getValue(), "impression", this.screenName, new Pair("script_name", scriptName), new Pair("ad_network", adNetworkName));
    }

    /**
     * Static adapter that reorders its arguments into onAdShowFail and returns Unit for use as a
     * Kotlin function value.
     */
    public static final kotlin.Unit forwardShowFail(NativeBackupAdCallback callback, String scriptName, String adNetworkName, IKAdError err) {
        callback.onAdShowFail(err, scriptName, adNetworkName);
        return kotlin.Unit.INSTANCE;
    }

    /**
     * Tells the optional callback, then tracks "showed" with no extra pairs.
     */
    public static final kotlin.Unit reportShowed(AdInteractionCallback adInteractionCallback, IKAdFormat iKAdFormat, String screenName) {
        if (adInteractionCallback != null) {
            adInteractionCallback.onAdShowed();
        }
        AnalyticsTracker.track(iKAdFormat.getValue(), "showed", screenName);
        return kotlin.Unit.INSTANCE;
    }

    /**
     * Builds log text; for example, screen "home" gives "showNativeBackupLatest: home onAdReady".
     */
    public static final String readyMessage(String screenName) {
        return "showNativeBackupLatest: " + screenName + " onAdReady";
    }

    public static final String showFailMessage(String screenName, IKAdError error) {
        return "showNativeBackupLatest: " + screenName + " onAdShowFail " + error;
    }
}
