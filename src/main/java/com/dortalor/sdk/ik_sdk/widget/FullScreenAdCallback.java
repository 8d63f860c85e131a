/*
 * Handles show and click events of a full-screen ad for one slot. Each event updates flags on the
 * shared AdController, launches a notification coroutine in the controller's scope, records a
 * tracking event under the slot name and writes a log entry tagged loadAdFS. onAdShowed marks the
 * ad as shown and not loading. onAdShowFail clears loading and clears shown unless the controller
 * is persistent. onAdClick changes no flags and only notifies and logs. clickLabel and showedLabel
 * return fixed event names.
 */
package com.dortalor.sdk.ik_sdk.widget;

import com.dortalor.android.sdk.data.dto.pub.IKAdError;
import com.dortalor.sdk.ik_sdk.startup.DelegatingSuspendLambda;
import com.app.callbacks2.AdInteractionCallback;
import com.tallator.callbacks2.AdErrorInvoker;
import com.app.ads3.MultiSourceThunk;
import com.ralrono.cu.c0;
import kotlin.jvm.internal.Intrinsics;
import com.ralrono.effects.y;

import kotlin.Pair;

public final class FullScreenAdCallback implements AdInteractionCallback {

    public final AdController controller;

    public final String slotName;

    public FullScreenAdCallback(AdController adController, String slotName) { super(); this.controller = adController; this.slotName = slotName; }

    public static final String clickLabel() { return "onAdClick"; }

    public static final String showedLabel() { return "showed"; }

    public static final String showFailLabel(IKAdError error) { return y.g("showFail: ", error); }

    @Override
    public void onAdShowed() {
        AdController adController = controller;
        adController.isShown = true;
        adController.isLoading = false;

        final AdController target = controller;
        // launch returns at once, so the tracking and logging below run without waiting for the
        // AdsManager block to finish.
        kotlinx.coroutines.BuildersKt.launch(target.scope, c0.d(), kotlinx.coroutines.CoroutineStart.DEFAULT, new DelegatingSuspendLambda(new AdsManager(target, null), null));
        String slot = slotName;
        // With no extra pairs, the showed event carries only the slot name.
        Pair[] pairs = new Pair[0];
        AdController.trackEvent("showed", slot, pairs);
        controller.log("loadAdFS", new MultiSourceThunk(6));
    }

    @Override
    public void onAdShowFail(IKAdError error) {
        // A null error throws here, before any flag on the controller changes.
        Intrinsics.checkNotNullParameter(error, "error");
        AdController adController = controller;
        // A persistent ad keeps its shown state after a failed show
        if (!adController.isPersistent) {
            adController.isShown = false;
        }
        adController.isLoading = false;

        final AdController target = controller;
        kotlinx.coroutines.BuildersKt.launch(target.scope, c0.d(), kotlinx.coroutines.CoroutineStart.DEFAULT, new DelegatingSuspendLambda(new NotifyAdShowFailError(target, error, null), null));
        String slot = slotName;
        // The code is turned into text, e.g. code 3 becomes "3", so both extra parameters are
        // strings; a failure is tracked as show_failed with the code and message.
        Pair[] pairs = {new Pair("error_code", String.valueOf(error.getCode())), new Pair("message", error.getMessage())};
        AdController.trackEvent("show_failed", slot, pairs);
        controller.log("loadAdFS", new AdErrorInvoker(error, 4));
    }

    @Override
    public void onAdClick() {
        AdController adController = controller;
        kotlinx.coroutines.BuildersKt.launch(adController.scope, c0.d(), kotlinx.coroutines.CoroutineStart.DEFAULT, new DelegatingSuspendLambda(new NotifyAdClick(adController, null), null));
        controller.log("loadAdFS", new MultiSourceThunk(7));
    }

}
