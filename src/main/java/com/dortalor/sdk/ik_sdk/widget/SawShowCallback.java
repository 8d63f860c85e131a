/*
 * Handles show and click events of an ad tracked under the controller's own slotName and logged
 * under loadSAWAd. A show marks the controller as shown and not loading. A show failure clears
 * loading and clears shown unless the controller is persistent. A click changes no flags. Each
 * event launches a notification coroutine in the controller's scope; shows and failures also track
 * an event. readyLabel and clickLabel return fixed names.
 */
package com.dortalor.sdk.ik_sdk.widget;

import com.dortalor.android.sdk.data.dto.pub.IKAdError;
import com.dortalor.sdk.ik_sdk.startup.DelegatingSuspendLambda;
import com.dortalor.sdk.ik_sdk.startup.ScopedBlockLambda;
import com.app.callbacks2.AdInteractionCallback;
import com.tallator.callbacks2.AdErrorInvoker;
import com.app.ads3.MultiSourceThunk;
import com.ralrono.cu.c0;
import kotlinx.coroutines.Dispatchers;
import com.ralrono.g1.a;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineDispatcher;
import com.ralrono.effects.y;

import kotlin.Pair;

public final class SawShowCallback implements AdInteractionCallback {

    public final AdController controller;

    public static final String clickLabel() { return "onAdClick"; }

    public static final String showFailLabel(IKAdError err) { return y.g("onAdShowFail error: ", err); }

    public SawShowCallback(AdController adController) { super(); this.controller = adController; }

    public static final String readyLabel() { return "onAdReady"; }

    @Override
    public final void onAdShowed() {
        AdController adController = controller;
        adController.isShown = true;
        adController.isLoading = false;

        final AdController target = controller;
        // launch does not wait, so tracking and logging continue while NotifyAdShowed2 runs.
        kotlinx.coroutines.BuildersKt.launch(target.scope, c0.d(), kotlinx.coroutines.CoroutineStart.DEFAULT, new DelegatingSuspendLambda(new NotifyAdShowed2(target, null), null));
        AdController eventController = controller;
        Pair[] pairs = new Pair[0];
        // The slot comes from the controller rather than a stored field, so it always matches that
        // controller's slotName.
        AdController.trackEvent("showed", eventController.slotName, pairs);
        controller.log("loadSAWAd", new MultiSourceThunk(1));
    }

    @Override
    public final void onAdShowFail(IKAdError err) {
        // A null err throws before any flag changes.
        Intrinsics.checkNotNullParameter(err, "error");
        AdController adController = controller;
        // A persistent ad keeps its shown state after a failed show
        if (!adController.isPersistent) {
            adController.isShown = false;
        }
        adController.isLoading = false;

        final AdController target = controller;
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        // Unlike the other launches in this class, the context here is computed from
        // Dispatchers.getMain(), and the block is wrapped in ScopedBlockLambda instead of
        // DelegatingSuspendLambda.
        kotlinx.coroutines.BuildersKt.launch(target.scope, a.i(
                Dispatchers.getMain(), "dispatcher", Dispatchers.getMain()), kotlinx.coroutines.CoroutineStart.DEFAULT, new ScopedBlockLambda(new NotifyAdShowFail(target, err, null), null));

        AdController eventController = controller;
        // The error code becomes text, e.g. 2 becomes "2", beside the message.
        Pair[] pairs = {new Pair("error_code", String.valueOf(err.getCode())), new Pair("message", err.getMessage())};
        AdController.trackEvent("show_failed", eventController.slotName, pairs);
        controller.log("loadSAWAd", new AdErrorInvoker(err, 3));
    }

    @Override
    public final void onAdClick() {
        AdController adController = controller;
        // A click only notifies through AdClickNotifier and logs; isShown and isLoading stay as
        // they were.
        kotlinx.coroutines.BuildersKt.launch(adController.scope, c0.d(), kotlinx.coroutines.CoroutineStart.DEFAULT, new DelegatingSuspendLambda(new AdClickNotifier(adController, null), null));
        controller.log("loadSAWAd", new MultiSourceThunk(2));
    }

}
