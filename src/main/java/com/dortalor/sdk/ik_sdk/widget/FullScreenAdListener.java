/*
 * Reacts to click, show-failure and show events of a full-screen ad. For each event it updates the
 * flags on the shared AdController, launches a follow-up task in the controller's scope, records a
 * tracking event for the screen and hands the controller's dispatch a message supplier under the
 * tag "loadAdFS". The controller is shared state: loading is cleared on every show outcome, while
 * shown is set on success and cleared on failure only when keepShown is false.
 */
package com.dortalor.sdk.ik_sdk.widget;

import com.app.callbacks2.AdInteractionCallback;
import com.bundled.coroutines.CoroutineLauncher;
import com.bundled.format.MessageBuilder;
import kotlin.jvm.internal.Intrinsics;
import com.dortalor.android.sdk.data.dto.pub.IKAdError;
import com.dortalor.sdk.ik_sdk.startup.DelegatingSuspendLambda;

import kotlin.Pair;

public final class FullScreenAdListener implements AdInteractionCallback {
    public final AdController adController;
    public final String screen;

    public FullScreenAdListener(AdController adController, String screen) {
        this.adController = adController;
        this.screen = screen;
    }

    /**
     * The message builders are static and are passed as lambdas, so the text is built only if
     * dispatch invokes the supplier.
     */
    public static final String clickMessage() {
        return "onAdClick";
    }

    public static final String showFailMessage(IKAdError error) {
        return MessageBuilder.join("showFail: ", error);
    }

    public static final String showedMessage() {
        return "showed";
    }

    @Override
    public void onAdClick() {
        AdController adController = this.adController;
        CoroutineLauncher.launch(adController.scope, CoroutineLauncher.defaultContext(), null, new DelegatingSuspendLambda(new FullScreenAdClickedTask(adController, null), null), 2);
        this.adController.dispatch("loadAdFS", () -> clickMessage());
    }

    @Override
    public void onAdShowFail(IKAdError error) {
        Intrinsics.checkNotNullParameter(error, "error");
        // With keepShown set, an ad that is already marked as shown keeps that mark even when this
        // show attempt fails.
        if (!this.adController.keepShown) {
            this.adController.shown = false;
        }
        this.adController.loading = false;
        AdController adController = this.adController;
        CoroutineLauncher.launch(adController.scope, CoroutineLauncher.defaultContext(), null, new DelegatingSuspendLambda(new FullScreenAdShowFailedTask(adController, error, null), null), 2);
        String screen = this.screen;
        // The error code is turned into a string so both event parameters are strings, e.g. code 3
        // becomes "3".
        Pair[] pairs = {new Pair("error_code", String.valueOf(error.getCode())), new Pair("message", error.getMessage())};
        AdController.trackEvent("show_failed", screen, pairs);
        this.adController.dispatch("loadAdFS", () -> showFailMessage(error));
    }

    @Override
    public void onAdShowed() {
        this.adController.shown = true;
        this.adController.loading = false;
        AdController adController = this.adController;
        CoroutineLauncher.launch(adController.scope, CoroutineLauncher.defaultContext(), null, new DelegatingSuspendLambda(new FullScreenAdShowedTask(adController, null), null), 2);
        String screen = this.screen;
        // A successful show carries no extra parameters, so an empty array is passed.
        Pair[] pairs = new Pair[0];
        AdController.trackEvent("showed", screen, pairs);
        this.adController.dispatch("loadAdFS", () -> showedMessage());
    }
}
