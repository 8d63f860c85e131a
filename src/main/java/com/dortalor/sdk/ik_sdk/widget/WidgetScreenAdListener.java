/*
 * Handles click, show-failure and show events of a widget ad tied to one screen. For each event it
 * updates the controller's shown and loading flags, launches a follow-up task in its scope, tracks
 * an event under the screen name and dispatches a message tagged "loadAd" that names the screen.
 * Only the show-failure task runs in the main-dispatcher context, while the click and show tasks
 * use the default context.
 */
package com.dortalor.sdk.ik_sdk.widget;

import com.app.callbacks2.AdInteractionCallback;
import com.bundled.coroutines.CoroutineLauncher;
import kotlinx.coroutines.MainCoroutineDispatcher;
import com.bundled.dispatch.MainDispatcher;
import kotlin.jvm.internal.Intrinsics;
import com.bundled.text.StringBuilderUtil;
import com.app.text.StringFormatter;
import com.dortalor.android.sdk.data.dto.pub.IKAdError;
import com.dortalor.sdk.ik_sdk.startup.DelegatingSuspendLambda;
import com.dortalor.sdk.ik_sdk.startup.ScopedBlockLambda;

import kotlin.Pair;

public final class WidgetScreenAdListener implements AdInteractionCallback {
    public final AdController widgetAdView;
    public final String screen;

    public WidgetScreenAdListener(AdController adController, String screen) {
        this.widgetAdView = adController;
        this.screen = screen;
    }

    /**
     * Each message embeds the screen, e.g. screen "home" gives "screen = home, onAdClick".
     */
    public static final String clickMessage(String screen) {
        return StringBuilderUtil.concat("screen = ", screen, ", onAdClick");
    }

    public static final String showFailMessage(String screen, IKAdError error) {
        // The error is included in its string form, e.g. "screen = home, show fail: " followed by
        // the error's toString.
        return "screen = " + screen + ", show fail: " + error;
    }

    public static final String showedMessage(String screen) {
        return StringBuilderUtil.concat("screen = ", screen, ", showed");
    }

    @Override
    public void onAdClick() {
        AdController adController = this.widgetAdView;
        CoroutineLauncher.launch(adController.scope, CoroutineLauncher.defaultContext(), null, new DelegatingSuspendLambda(new ScreenAdClickedTask(adController, null), null), 2);
        this.widgetAdView.dispatch("loadAd", () -> clickMessage(this.screen));
    }

    @Override
    public void onAdShowFail(IKAdError error) {
        Intrinsics.checkNotNullParameter(error, "error");
        // When keepShown is set, the ad stays marked as shown despite the failure. Loading is
        // cleared in either case.
        if (!this.widgetAdView.keepShown) {
            this.widgetAdView.shown = false;
        }
        this.widgetAdView.loading = false;
        AdController adController = this.widgetAdView;
        MainCoroutineDispatcher dispatcher = MainDispatcher.INSTANCE;
        CoroutineLauncher.launch(adController.scope, StringFormatter.checkedContext(dispatcher, "dispatcher", dispatcher), null, new ScopedBlockLambda(new ScreenAdShowFailedTask(adController, error, null), null), 2);
        // The error code is passed as a string, e.g. 3 becomes "3".
        AdController.trackEvent("show_failed", this.screen, new Pair("error_code", String.valueOf(error.getCode())), new Pair("message", error.getMessage()));
        this.widgetAdView.dispatch("loadAd", () -> showFailMessage(this.screen, error));
    }

    @Override
    public void onAdShowed() {
        this.widgetAdView.shown = true;
        this.widgetAdView.loading = false;
        AdController adController = this.widgetAdView;
        CoroutineLauncher.launch(adController.scope, CoroutineLauncher.defaultContext(), null, new DelegatingSuspendLambda(new ScreenAdShowedTask(adController, null), null), 2);
        // A successful show carries no extra parameters, so an empty array is passed.
        AdController.trackEvent("showed", this.screen, new Pair[0]);
        this.widgetAdView.dispatch("loadAd", () -> showedMessage(this.screen));
    }
}
