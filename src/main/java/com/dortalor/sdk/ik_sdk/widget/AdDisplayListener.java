/*
 * Updates an AdController as a shown ad reports a click, a show or a show failure. It then hands
 * each event to a coroutine on the controller's scope, records a tracking event and writes a debug
 * log. The shown and loading flags are fields of the controller, so any other code holding the
 * same controller sees them. Coroutines are launched and not awaited, so their work may finish
 * after these callbacks return.
 */
package com.dortalor.sdk.ik_sdk.widget;

import com.dortalor.android.sdk.data.dto.pub.IKAdError;
import com.dortalor.sdk.ik_sdk.startup.DelegatingSuspendLambda;

import kotlin.Pair;

public final class AdDisplayListener implements com.ralrono.pf.p {
    public final AdController screenController;
    /**
     * Used only as the screen of the show_failed event.
     */
    public final String screenName;

    @Override
    public final void onAdClick() {

        kotlinx.coroutines.CoroutineScope scope = this.screenController.scope;

        AdController adController = this.screenController;
        AdClickCoroutine function = new AdClickCoroutine(adController, null);

        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, "<this>");

        // Launched with default start; the click handling itself is in AdClickCoroutine, wrapped
        // in DelegatingSuspendLambda.
        kotlinx.coroutines.BuildersKt.launch(scope, com.ralrono.cu.c0.d(), kotlinx.coroutines.CoroutineStart.DEFAULT, new DelegatingSuspendLambda(function, null));

        this.screenController.log("showWithDisplayAdView", AdDisplayListener::clickLogMessage);
    }

    @Override
    public final void onAdShowFail(IKAdError error) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(error, "error");

        AdController adController = this.screenController;

        // keepShown leaves shown as it was after a failed show, e.g. true stays true; loading is
        // cleared in either case.
        if (!adController.keepShown) {
            this.screenController.shown = false;
        }
        this.screenController.loading = false;

        kotlinx.coroutines.CoroutineScope scope = this.screenController.scope;

        AdController adController2 = this.screenController;
        NotifyAdShowFailed function = new NotifyAdShowFailed(adController2, error, null);

        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, "<this>");

        kotlinx.coroutines.BuildersKt.launch(scope, com.ralrono.cu.c0.d(), kotlinx.coroutines.CoroutineStart.DEFAULT, new DelegatingSuspendLambda(function, null));

        String eventparams_adunit = "show_failed";
        String str = this.screenName;
        // The error code is sent as text, e.g. code 3 becomes "3".
        Pair[] eventparams_param = {new Pair("error_code", String.valueOf(error.getCode())), new Pair("message", error.getMessage())};

        AdController.trackEvent(eventparams_adunit, str, eventparams_param);

        this.screenController.log("showWithDisplayAdView", () -> AdDisplayListener.showFailLogMessage(error));
    }

    @Override
    public final void onAdShowed() {
        AdController adController = this.screenController;
        adController.shown = true;
        adController.loading = false;

        kotlinx.coroutines.CoroutineScope scope = this.screenController.scope;

        AdController adController2 = this.screenController;
        NotifyAdShowed function = new NotifyAdShowed(adController2, null);

        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, "<this>");

        kotlinx.coroutines.BuildersKt.launch(scope, com.ralrono.cu.c0.d(), kotlinx.coroutines.CoroutineStart.DEFAULT, new DelegatingSuspendLambda(function, null));

        String finalScreenName = "showed";
        // The showed event takes the controller's screenName, not this listener's screenName
        // field.
        String finalScreenName2 = this.screenController.screenName;
        AdController.trackEvent(finalScreenName, finalScreenName2, new Pair[0]);

        this.screenController.log("showWithDisplayAdView", AdDisplayListener::showedLogMessage);
    }

    public static final String clickLogMessage() {
        return "onAdClick";
    }

    public static final String showedLogMessage() {
        return "showed";
    }

    public static final String showFailLogMessage(IKAdError error) {
        return "showFail error: " + error;
    }

    public AdDisplayListener(AdController $screenController, String $screenName) {
        this.screenController = $screenController;
        this.screenName = $screenName;
    }
}
