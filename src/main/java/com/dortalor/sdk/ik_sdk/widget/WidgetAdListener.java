/*
 * Handles click, show-failure and show events for an ad shown through the controller's recall
 * path. Dispatch messages are tagged "reCallLoadAd", and tracked events carry recall_ad = "yes"
 * under the controller's placement. Each event launches a follow-up task in the controller's
 * scope. The click task uses the default context, while the failure and show tasks run in a
 * context built from the main dispatcher.
 */
package com.dortalor.sdk.ik_sdk.widget;

import android.util.Log;

import com.app.callbacks2.AdInteractionCallback;
import com.bundled.coroutines.CoroutineLauncher;
import kotlinx.coroutines.MainCoroutineDispatcher;
import com.bundled.dispatch.MainDispatcher;
import com.bundled.format.MessageBuilder;
import kotlin.jvm.internal.Intrinsics;
import com.app.text.StringFormatter;
import com.dortalor.android.sdk.data.dto.pub.IKAdError;
import com.dortalor.sdk.ik_sdk.startup.DelegatingSuspendLambda;
import com.dortalor.sdk.ik_sdk.startup.ScopedBlockLambda;

import kotlin.Pair;

public final class WidgetAdListener implements AdInteractionCallback {
    public final AdController widgetAdView;

    public WidgetAdListener(AdController adController) {
        this.widgetAdView = adController;
    }

    public static final String clickMessage() {
        return "onAdClick";
    }

    public static final String showFailMessage(IKAdError error) {
        return MessageBuilder.join("onAdShowFail error: ", error);
    }

    @Override
    public void onAdClick() {
        // Here the message is dispatched before the task is launched.
        this.widgetAdView.dispatch("reCallLoadAd", () -> clickMessage());
        AdController adController = this.widgetAdView;
        CoroutineLauncher.launch(adController.scope, CoroutineLauncher.defaultContext(), null, new DelegatingSuspendLambda(new RecallAdClickedTask(adController, null), null), 2);
    }

    @Override
    public void onAdShowFail(IKAdError error) {
        Intrinsics.checkNotNullParameter(error, "error");
        this.widgetAdView.dispatch("reCallLoadAd", () -> showFailMessage(error));
        // On failure only loading is cleared, and shown keeps its current value.
        this.widgetAdView.loading = false;
        AdController adController = this.widgetAdView;
        MainCoroutineDispatcher dispatcher = MainDispatcher.INSTANCE;
        // The failure task is launched in the context that checkedContext builds from
        // MainDispatcher.INSTANCE.
        CoroutineLauncher.launch(adController.scope, StringFormatter.checkedContext(dispatcher, "dispatcher", dispatcher), null, new ScopedBlockLambda(new RecallAdShowFailedTask(adController, error, null), null), 2);
        // The error code is passed as a string, e.g. 3 becomes "3", together with the recall
        // marker and the error message.
        AdController.trackEvent("show_failed", this.widgetAdView.placement, new Pair("recall_ad", "yes"), new Pair("error_code", String.valueOf(error.getCode())), new Pair("message", error.getMessage()));
    }

    @Override
    public void onAdShowed() {
        // A debug line is logged before the flags change.
        Log.d("IkmWidgetAdView", "onAdReady");
        this.widgetAdView.shown = true;
        this.widgetAdView.loading = false;
        AdController adController = this.widgetAdView;
        MainCoroutineDispatcher dispatcher = MainDispatcher.INSTANCE;
        CoroutineLauncher.launch(adController.scope, StringFormatter.checkedContext(dispatcher, "dispatcher", dispatcher), null, new ScopedBlockLambda(new RecallAdShowedTask(adController, null), null), 2);
        AdController.trackEvent("showed", this.widgetAdView.placement, new Pair("recall_ad", "yes"));
    }
}
