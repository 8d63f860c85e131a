/*
 * Wraps a caller-supplied RewardedAdShowCallback for one screen and relays each show event to it
 * through a coroutine launched in AdsManager.scopeHolder.scope. Every handler builds the matching
 * one-shot task around the delegate and launches it without waiting. It then logs a
 * "screen=<screen> onAdsX" line under the "showRewardedAd" tag. A show failure also records a
 * "reward" "show_failed" event with the error code and message. The static builders only format
 * log text, so each log lambda captures just the screen string.
 */
package com.dortalor.sdk.ik_sdk.rewarded;

import com.dortalor.android.sdk.data.dto.pub.IKAdError;
import com.dortalor.sdk.ik_sdk.startup.DelegatingSuspendLambda;
import com.dortalor.sdk.ik_sdk.tracking.AdRevenueTracker;
import com.app.callbacks2.RewardedAdShowCallback;
import kotlinx.coroutines.CoroutineScope;
import com.ralrono.cu.c0;

import kotlin.Pair;

public final class RewardAdCallback implements RewardedAdShowCallback {

    /**
     * Receives events only through the launched tasks; no handler here calls it directly.
     */
    public final RewardedAdShowCallback delegate;
    public final String screen;

    public RewardAdCallback(RewardedAdShowCallback rewardedAdShowCallback, String screen) {
        this.delegate = rewardedAdShowCallback;
        this.screen = screen;
    }

    /**
     * For screen "home" this returns "screen=home onAdsDismiss"; the other builders differ only in
     * the event suffix, plus the error's string form for a show failure.
     */
    public static final String dismissMessage(String screen) {
        return "screen=" + screen + " onAdsDismiss";
    }

    public static final String showFailMessage(String screen, IKAdError error) {
        return "screen=" + screen + " onAdsShowFail " + error;
    }

    public static final String rewardedMessage(String screen) {
        return "screen=" + screen + " onAdsRewarded";
    }

    public static final String showTimeoutMessage(String screen) {
        return "screen=" + screen + " onAdsShowTimeout";
    }

    public static final String showedMessage(String screen) {
        return "screen=" + screen + " onAdsShowed";
    }

    @Override // com.app.callbacks2.RewardedAdShowCallback
    public void onAdsDismiss() {
        CoroutineScope scope = AdsManager.scopeHolder.scope;
        RewardDismissLambda dismissLambda = new RewardDismissLambda(this.delegate, null);
        kotlinx.coroutines.BuildersKt.launch(scope, c0.d(), kotlinx.coroutines.CoroutineStart.DEFAULT, new DelegatingSuspendLambda(dismissLambda, null));
        // Copied to a local so the log lambda captures the string rather than this callback.
        String screen = this.screen;
        AdsManager.logAndInvoke("showRewardedAd", () -> dismissMessage(screen));
    }

    @Override // com.app.callbacks2.RewardedAdShowCallback
    public void onAdsRewarded() {
        CoroutineScope scope = AdsManager.scopeHolder.scope;
        RewardRewardedLambda rewardedLambda = new RewardRewardedLambda(this.delegate, null);
        kotlinx.coroutines.BuildersKt.launch(scope, c0.d(), kotlinx.coroutines.CoroutineStart.DEFAULT, new DelegatingSuspendLambda(rewardedLambda, null));
        String screen = this.screen;
        AdsManager.logAndInvoke("showRewardedAd", () -> rewardedMessage(screen));
    }

    @Override // com.app.callbacks2.RewardedAdShowCallback
    public void onAdsShowFail(IKAdError error) {
        CoroutineScope scope = AdsManager.scopeHolder.scope;
        RewardShowFailLambda showFailLambda = new RewardShowFailLambda(this.delegate, error, null);
        kotlinx.coroutines.BuildersKt.launch(scope, c0.d(), kotlinx.coroutines.CoroutineStart.DEFAULT, new DelegatingSuspendLambda(showFailLambda, null));
        // Runs after the launch, and getCode dereferences error, so a null error throws here: the
        // tracking event and the log are skipped while the launched task already carries the null.
        AdRevenueTracker.logEvent("reward", "show_failed", this.screen,
                new Pair("error_code", String.valueOf(error.getCode())), new Pair("message", error.getMessage()));
        String screen = this.screen;
        // Logging comes last in every handler, so a log line means the relay task was launched,
        // not that the delegate has already run.
        AdsManager.logAndInvoke("showRewardedAd", () -> showFailMessage(screen, error));
    }

    @Override // com.app.callbacks2.RewardedAdShowCallback
    public void onAdsShowTimeout() {
        CoroutineScope scope = AdsManager.scopeHolder.scope;
        RewardShowTimeoutLambda showTimeoutLambda = new RewardShowTimeoutLambda(this.delegate, null);
        kotlinx.coroutines.BuildersKt.launch(scope, c0.d(), kotlinx.coroutines.CoroutineStart.DEFAULT, new DelegatingSuspendLambda(showTimeoutLambda, null));
        String screen = this.screen;
        AdsManager.logAndInvoke("showRewardedAd", () -> showTimeoutMessage(screen));
    }

    @Override // com.app.callbacks2.RewardedAdShowCallback
    public void onAdsShowed() {
        CoroutineScope scope = AdsManager.scopeHolder.scope;
        RewardShowedLambda showedLambda = new RewardShowedLambda(this.delegate, null);
        kotlinx.coroutines.BuildersKt.launch(scope, c0.d(), kotlinx.coroutines.CoroutineStart.DEFAULT, new DelegatingSuspendLambda(showedLambda, null));
        String screen = this.screen;
        AdsManager.logAndInvoke("showRewardedAd", () -> showedMessage(screen));
    }
}
