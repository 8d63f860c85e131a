/*
 * Receives a screen's ad callbacks and keeps the AdController's shown and showing flags in step
 * with them. Each callback launches a coroutine block on the controller's scope and enqueues a
 * "loadAd" task built with the screen name. Showed and failed events are also tracked. The static
 * builders produce log text for these events.
 */
package com.dortalor.sdk.ik_sdk.widget;

import com.dortalor.android.sdk.data.dto.pub.IKAdError;
import com.dortalor.sdk.ik_sdk.startup.DelegatingSuspendLambda;
import com.dortalor.sdk.ik_sdk.startup.ScopedBlockLambda;
import com.app.callbacks2.AdInteractionCallback;
import com.app.ads3.AdErrorThunk;
import com.sdkcore.lambdas.AdKindThunk;
import kotlin.Pair;

public final class ScreenAdListener implements AdInteractionCallback {
    public final AdController manager;
    public final String screenName;

    public ScreenAdListener(AdController manager, String screenName) {
        this.manager = manager;
        this.screenName = screenName;
    }

    /**
     * Builds log text; for example, screen "home" gives "screen = home, onAdClick".
     */
    public static final String clickMessage(String screenName) {
        return "screen = " + screenName + ", onAdClick";
    }

    public static final String showFailMessage(String screenName, IKAdError error) {
        return "screen = " + screenName + ", show fail: " + error;
    }

    public static final String showedMessage(String screenName) {
        return "screen = " + screenName + ", showed";
    }

    @Override
    public final void onAdShowed() {
        // Showing ends on success and on failure alike. Only success sets shown, and a later
        // failure may clear it.
        this.manager.shown = true;
        this.manager.showing = false;
        // ShownBlock runs on the controller's scope, so it lives only as long as that scope.
        kotlinx.coroutines.BuildersKt.launch(this.manager.scope, com.ralrono.cu.c0.d(), kotlinx.coroutines.CoroutineStart.DEFAULT, new DelegatingSuspendLambda(new ShownBlock(this.manager, null), null));
        Pair[] pairs = new Pair[0];
        AdController.trackEvent("showed", this.screenName, pairs);
        this.manager.enqueue("loadAd", new AdKindThunk(this.screenName, 1));
    }

    @Override
    public final void onAdShowFail(IKAdError error) {
        // a failed show only clears the shown flag while no new ad is loading
        if (!this.manager.loading) {
            this.manager.shown = false;
        }
        this.manager.showing = false;
        // FailBlock runs on the main dispatcher and receives the error.
        kotlinx.coroutines.BuildersKt.launch(this.manager.scope, kotlinx.coroutines.Dispatchers.getMain(), kotlinx.coroutines.CoroutineStart.DEFAULT, new ScopedBlockLambda(new FailBlock(this.manager, error, null), null));
        // The error code is sent as a string next to the message, so the error must not be null.
        Pair[] pairs = {new Pair<>("error_code", String.valueOf(error.getCode())),
                new Pair<>("message", error.getMessage())};
        AdController.trackEvent("show_failed", this.screenName, pairs);
        this.manager.enqueue("loadAd", new AdErrorThunk(this.screenName, error, 1));
    }

    @Override
    public final void onAdClick() {
        // A click changes no flags and tracks no event here. It only launches ClickBlock and
        // enqueues a load.
        kotlinx.coroutines.BuildersKt.launch(this.manager.scope, com.ralrono.cu.c0.d(), kotlinx.coroutines.CoroutineStart.DEFAULT, new DelegatingSuspendLambda(new ClickBlock(this.manager, null), null));
        this.manager.enqueue("loadAd", new AdKindThunk(this.screenName, 0));
    }
}
