/*
 * Plays the same role as AdDisplayListener for the fixed screen "exit_app_widget". It updates the
 * controller's flags, launches a notifying coroutine, tracks an event and logs under "loadAd". The
 * show-failure notice runs on the main dispatcher inside ScopedBlockLambda. Click and showed use
 * the helper dispatcher inside DelegatingSuspendLambda.
 */
package com.dortalor.sdk.ik_sdk.widget;

import com.dortalor.android.sdk.data.dto.pub.IKAdError;
import com.dortalor.sdk.ik_sdk.startup.DelegatingSuspendLambda;
import com.dortalor.sdk.ik_sdk.startup.ScopedBlockLambda;

import kotlin.Pair;

public final class ExitAppWidgetAdListener implements com.ralrono.pf.p {
    public final AdController screenController;

    @Override
    public final void onAdClick() {
        kotlinx.coroutines.CoroutineScope scope = this.screenController.scope;

        AdController adController = this.screenController;
        NotifyAdClicked function = new NotifyAdClicked(adController, null);

        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, "<this>");

        kotlinx.coroutines.BuildersKt.launch(scope, com.ralrono.cu.c0.d(), kotlinx.coroutines.CoroutineStart.DEFAULT, new DelegatingSuspendLambda(function, null));

        // The log supplier gets a null screen name, so the line reads "screen = null, onAdClick".
        this.screenController.log("loadAd", () -> ExitAppWidgetAdListener.clickMessage((String) null));
    }

    @Override
    public final void onAdShowFail(IKAdError error) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(error, "error");

        AdController adController = this.screenController;

        // keepShown keeps shown unchanged after a failed show; loading is always cleared.
        if (!adController.keepShown) {
            this.screenController.shown = false;
        }
        this.screenController.loading = false;

        kotlinx.coroutines.CoroutineScope scope = this.screenController.scope;

        AdController adController2 = this.screenController;
        kotlinx.coroutines.CoroutineDispatcher defaultDispatcher = kotlinx.coroutines.Dispatchers.getDefault();
        kotlinx.coroutines.MainCoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getMain();
        NotifyAdShowFailedAlt function = new NotifyAdShowFailedAlt(adController2, error, null);

        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, "<this>");

        // The failure notice runs on the main dispatcher, passed through a helper call.
        kotlinx.coroutines.BuildersKt.launch(scope, com.ralrono.g1.a.i(dispatcher, "dispatcher", dispatcher), kotlinx.coroutines.CoroutineStart.DEFAULT, new ScopedBlockLambda(function, null));

        String eventparams_adunit = "show_failed";
        // The screen name is fixed here, not taken from the controller.
        String eventparams_screen = "exit_app_widget";
        Pair[] eventparams_param = {new Pair("error_code", String.valueOf(error.getCode())), new Pair("message", error.getMessage())};

        AdController.trackEvent(eventparams_adunit, eventparams_screen, eventparams_param);

        this.screenController.log("loadAd", () -> ExitAppWidgetAdListener.showFailMessage((String) null, error));
    }

    @Override
    public final void onAdShowed() {
        AdController adController = this.screenController;
        // shown is set to true whatever keepShown holds.
        adController.shown = true;
        adController.loading = false;

        kotlinx.coroutines.CoroutineScope scope = this.screenController.scope;

        AdController adController2 = this.screenController;
        ShowedNotifier function = new ShowedNotifier(adController2, null);

        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, "<this>");

        kotlinx.coroutines.BuildersKt.launch(scope, com.ralrono.cu.c0.d(), kotlinx.coroutines.CoroutineStart.DEFAULT, new DelegatingSuspendLambda(function, null));

        String str = "showed";
        String adScreenName = "exit_app_widget";
        Pair[] eventparams = new Pair[0];

        AdController.trackEvent(str, adScreenName, eventparams);

        this.screenController.log("loadAd", () -> ExitAppWidgetAdListener.showedMessage((String) null));
    }

    /**
     * Example: clickMessage("home") gives "screen = home, onAdClick".
     */
    public static final String clickMessage(String screenName) {
        return "screen = " + screenName + ", onAdClick";
    }

    public static final String showedMessage(String screenName) {
        return "screen = " + screenName + ", showed";
    }

    public static final String showFailMessage(String screenName, IKAdError error) {
        return "screen = " + screenName + ", show fail: " + error;
    }

    public ExitAppWidgetAdListener(AdController $screenController) {
        this.screenController = $screenController;
    }
}
