/*
 * Wraps an AdShowCallback for one screen. Each show event is replayed to the wrapped listener by a
 * job launched in AdLoadManager.instance.scope with context c0.d() and wrapped in
 * DelegatingSuspendLambda. The event is then recorded with AdLoadManager.trackEvent under
 * "showInterstitialAdCustom". trackEvent is called as soon as launch returns, without waiting for
 * the listener job. The four static helpers build text such as "screen=home onAdsShowed".
 */
package com.dortalor.sdk.ik_sdk.ads5;

import com.bundled.callback.AdShowCallback;
import com.app.deferred2.StringActionFactory;
import com.dortalor.android.sdk.data.dto.pub.IKAdError;
import com.dortalor.sdk.ik_sdk.analytics.AdRevenueTracker;
import com.dortalor.sdk.ik_sdk.startup.DelegatingSuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import com.ralrono.cu.c0;

import kotlin.Pair;

public final class InterstitialShowReporter implements AdShowCallback {
    public final AdShowCallback listener;
    public final String screenName;

    public InterstitialShowReporter(AdShowCallback adShowCallback, String str) {
        this.listener = adShowCallback;
        this.screenName = str;
    }

    public static final String dismissMessage(String screen) {
        return "screen=" + screen + " onAdsDismiss";
    }

    public static final String showFailMessage(String screen) {
        return "screen=" + screen + " onAdsShowFail";
    }

    public static final String showTimeoutMessage(String screen) {
        return "screen=" + screen + " onAdsShowTimeout";
    }

    public static final String showedMessage(String screen) {
        return "screen=" + screen + " onAdsShowed";
    }

    @Override
    public final void onAdsDismiss() {
        CoroutineScope coroutineScope = AdLoadManager.instance.scope;
        NotifyAdDismissedRoutine notifyAdDismissedRoutine = new NotifyAdDismissedRoutine(this.listener, null);
        kotlinx.coroutines.BuildersKt.launch(coroutineScope, c0.d(), kotlinx.coroutines.CoroutineStart.DEFAULT, new DelegatingSuspendLambda(notifyAdDismissedRoutine, null));
        // The StringActionFactory index differs per event: 12 for dismiss, 13 for showed, 14 for
        // show failed and 15 for timeout.
        AdLoadManager.trackEvent("showInterstitialAdCustom", new StringActionFactory(this.screenName, 12));
    }

    @Override
    public final void onAdsShowFail(IKAdError error) {
        CoroutineScope coroutineScope = AdLoadManager.instance.scope;
        AdShowFailJob adShowFailJob = new AdShowFailJob(this.listener, error, null);
        kotlinx.coroutines.BuildersKt.launch(coroutineScope, c0.d(), kotlinx.coroutines.CoroutineStart.DEFAULT, new DelegatingSuspendLambda(adShowFailJob, null));
        // Failures also go to AdRevenueTracker with type "inter", action "show_failed", the
        // screen, the error code as text (code 3 becomes "3") and the message. error must be
        // non-null because getCode is called on it.
        AdRevenueTracker.trackEvent("inter", "show_failed", this.screenName, new Pair("error_code", String.valueOf(error.getCode())), new Pair("message", error.getMessage()));
        AdLoadManager.trackEvent("showInterstitialAdCustom", new StringActionFactory(this.screenName, 14));
    }

    @Override
    public final void onAdsShowTimeout() {
        CoroutineScope coroutineScope = AdLoadManager.instance.scope;
        AdShowTimeoutJob adShowTimeoutJob = new AdShowTimeoutJob(this.listener, null);
        kotlinx.coroutines.BuildersKt.launch(coroutineScope, c0.d(), kotlinx.coroutines.CoroutineStart.DEFAULT, new DelegatingSuspendLambda(adShowTimeoutJob, null));
        AdLoadManager.trackEvent("showInterstitialAdCustom", new StringActionFactory(this.screenName, 15));
    }

    @Override
    public final void onAdsShowed() {
        CoroutineScope coroutineScope = AdLoadManager.instance.scope;
        AdShowedJob adShowedJob = new AdShowedJob(this.listener, null);
        kotlinx.coroutines.BuildersKt.launch(coroutineScope, c0.d(), kotlinx.coroutines.CoroutineStart.DEFAULT, new DelegatingSuspendLambda(adShowedJob, null));
        AdLoadManager.trackEvent("showInterstitialAdCustom", new StringActionFactory(this.screenName, 13));
    }
}
