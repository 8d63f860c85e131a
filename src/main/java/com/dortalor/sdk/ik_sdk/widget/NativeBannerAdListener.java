/*
 * Connects native-banner ad events from the SDK to analytics and to an AdInteractionCallback for
 * one slot. A loaded ad makes the controller prepare and then show it as NATIVE_BANNER. The
 * controller receives a ShowCallback with the controller, network name, slot, callback and widget
 * detail, and an ActionInvoker holding this listener with the script and network names. Failure,
 * click and impression events record analytics using a show value from the loaded ad's priority,
 * or priority 0 when none is loaded. Failures and clicks are also forwarded to the callback.
 */
package com.dortalor.sdk.ik_sdk.widget;

import com.dortalor.android.sdk.data.dto.AdScriptName;
import com.dortalor.android.sdk.data.dto.pub.IKAdError;
import com.dortalor.android.sdk.data.dto.pub.IKAdFormat;
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd;
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto;
import com.dortalor.sdk.ik_sdk.listener.AdAnalytics;
import com.dortalor.sdk.ik_sdk.listener.AdEventListener4;
import com.dortalor.pdf.reader.action.ActionInvoker;
import com.app.callbacks2.AdInteractionCallback;
import com.sybelix.lambda.ShowCallback;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class NativeBannerAdListener implements AdEventListener4 {

    public final AdController controller;

    public final String slotName;

    /**
     * Target of the onAdShowed, onAdShowFail and onAdClick notifications from this listener.
     */
    public final AdInteractionCallback callback;

    /**
     * Not read by the instance methods; it only travels to ShowCallback when an ad loads.
     */
    public final IKSdkProdWidgetDetailDto widgetDetail;

    public NativeBannerAdListener(AdController adController, String slotName, AdInteractionCallback adInteractionCallback, IKSdkProdWidgetDetailDto widgetDetail) {
        this.controller = adController;
        this.slotName = slotName;
        this.callback = adInteractionCallback;
        this.widgetDetail = widgetDetail;
    }

    // Records the shown ad and forwards the event to the callback
    public static final Unit handleAdShowed(AdController adController, String adNetworkName, String slotName, AdInteractionCallback callback, IKSdkProdWidgetDetailDto widgetDetail) {
        AdAnalytics analytics = adController.analytics;
        AdScriptName name = AdScriptName.INSTANCE;
        IKSdkBaseLoadedAd loadedAd = adController.loadedAd;
        // With no loaded ad, priority 0 feeds both the show value and the priority argument.
        String showValue = name.getShowValue(loadedAd != null ? loadedAd.getAdPriority() : 0);
        IKSdkBaseLoadedAd priorityAd = adController.loadedAd;
        int priority = priorityAd != null ? priorityAd.getAdPriority() : 0;
        IKSdkBaseLoadedAd uuidAd = adController.loadedAd;
        String uuid;
        // The UUID comes from the loaded ad, else from the controller's fallbackUuid, else is
        // "unknown"; e.g. no loaded ad and a fallbackUuid of "abc" gives "abc".
        if (uuidAd == null || (uuid = uuidAd.getUuid()) == null) {
            uuid = adController.fallbackUuid;
            if (uuid == null) {
                uuid = "unknown";
            }
        }
        // Analytics first, then the callback, then the widget-shown handling, with no log entry on
        // this path.
        analytics.trackShowed(adNetworkName, slotName, showValue, priority, uuid);
        callback.onAdShowed();
        // The widget detail is a parameter because this static method cannot reach the listener's
        // field.
        adController.handleWidgetShown(widgetDetail);
        return Unit.INSTANCE;
    }

    /**
     * Routes a show error back into the listener's own onShowFailed, after throwing on a null err.
     */
    public static final Unit handleShowError(NativeBannerAdListener listener, String scriptName, String adNetworkName, IKAdError err) {
        Intrinsics.checkNotNullParameter(err, "err");
        listener.onShowFailed(err, scriptName, adNetworkName);
        return Unit.INSTANCE;
    }

    @Override
    public final void onLoaded(IKSdkBaseLoadedAd adData, String scriptName, String adNetworkName) {
        Intrinsics.checkNotNullParameter(adData, "adData");
        Intrinsics.checkNotNullParameter(scriptName, "scriptName");
        Intrinsics.checkNotNullParameter(adNetworkName, "adNetworkName");

        // prepareShow runs before showLoadedAd on every loaded ad.
        controller.prepareShow();
        AdController adController = controller;
        IKAdFormat iKAdFormat = IKAdFormat.NATIVE_BANNER;

        String slot = slotName;
        AdInteractionCallback adInteractionCallback = callback;
        // The ActionInvoker holds this listener plus the script and network names, which together
        // with an error match handleShowError's parameters.
        adController.showLoadedAd(adData, iKAdFormat, new ShowCallback(adController, adNetworkName, slot,
                adInteractionCallback, widgetDetail, 2),
                new ActionInvoker(5, this, scriptName, adNetworkName), null);
    }

    @Override
    public final void onLoadFailed(IKAdError error, String scriptName, String adNetworkName) {
        Intrinsics.checkNotNullParameter(error, "error");
        Intrinsics.checkNotNullParameter(scriptName, "scriptName");
        Intrinsics.checkNotNullParameter(adNetworkName, "adNetworkName");
    }

    @Override
    public final void onShowFailed(IKAdError err, String scriptName, String adNetworkName) {
        // The check reports the parameter as "error" although it is named err here.
        Intrinsics.checkNotNullParameter(err, "error");
        Intrinsics.checkNotNullParameter(scriptName, "scriptName");
        Intrinsics.checkNotNullParameter(adNetworkName, "adNetworkName");
        AdController adController = controller;
        // Failure analytics takes the error instead of a UUID, and the callback is told only after
        // that call returns.
        adController.analytics.trackShowFail(adNetworkName, slotName,
                AdScriptName.INSTANCE.getShowValue(adController.loadedAd != null ? adController.loadedAd.getAdPriority() : 0),
                err);
        callback.onAdShowFail(err);
    }

    @Override
    public final void onClicked(String scriptName, String adNetworkName) {
        Intrinsics.checkNotNullParameter(scriptName, "scriptName");
        Intrinsics.checkNotNullParameter(adNetworkName, "adNetworkName");
        // The click reaches the callback before analytics records it.
        callback.onAdClick();
        AdController adController = controller;
        // Same UUID fallback as the shown path: the loaded ad's UUID, fallbackUuid, then
        // "unknown".
        adController.analytics.trackClick(adNetworkName, slotName,
                AdScriptName.INSTANCE.getShowValue(adController.loadedAd != null ? adController.loadedAd.getAdPriority() : 0),
                controller.loadedAd != null && (controller.loadedAd.getUuid() != null) ?
                controller.loadedAd.getUuid() : (controller.fallbackUuid != null) ? controller.fallbackUuid : "unknown");
    }

    @Override
    public final void onImpression(String scriptName, String adNetworkName) {
        Intrinsics.checkNotNullParameter(scriptName, "scriptName");
        Intrinsics.checkNotNullParameter(adNetworkName, "adNetworkName");
        AdController adController = controller;
        // An impression is recorded in analytics only; the callback has no impression method to
        // call.
        adController.analytics.trackImpression(adNetworkName, slotName,
                AdScriptName.INSTANCE.getShowValue(adController.loadedAd != null ? adController.loadedAd.getAdPriority() : 0),
                controller.loadedAd != null && (controller.loadedAd.getUuid() != null) ?
                controller.loadedAd.getUuid() : (controller.fallbackUuid != null) ? controller.fallbackUuid : "unknown");
    }
}
