/*
 * Relays show events for one screen to the wrapped delegate through coroutines launched in
 * RewardedInterController.scopeHolder.scope. Each event is then logged through
 * RewardedInterController.logAndInvoke under "showRewardedAd". A show failure is also tracked
 * under the "rewarded_inter" category with "show_failed", the error code as a string and the error
 * message. Handlers never call the delegate directly and never wait on the launched job, so when
 * the delegate sees each event depends on how those coroutines are scheduled.
 */
package com.dortalor.sdk.ik_sdk.rewarded;

import com.dortalor.android.sdk.data.dto.pub.IKAdError;
import com.dortalor.sdk.ik_sdk.startup.DelegatingSuspendLambda;
import com.dortalor.sdk.ik_sdk.tracking.AdRevenueTracker;
import com.app.callbacks2.RewardedAdShowCallback;
import kotlinx.coroutines.CoroutineScope;
import com.ralrono.cu.c0;

import kotlin.Pair;

public final class RewardedInterAdCallback implements RewardedAdShowCallback {

    /**
     * Handed unchanged to each per-event task, so the callback the caller supplied is the one that
     * receives the events.
     */
    public final RewardedAdShowCallback delegate;
    public final String screen;

    public RewardedInterAdCallback(RewardedAdShowCallback rewardedAdShowCallback, String screen) {
        this.delegate = rewardedAdShowCallback;
        this.screen = screen;
    }

    public static final String dismissMessage(String screen) {
        return "screen=" + screen + " onAdsDismiss";
    }

    /**
     * With screen "home", yields "screen=home onAdsShowFail " followed by the error's string form,
     * taken from its toString.
     */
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
        CoroutineScope scope = RewardedInterController.scopeHolder.scope;
        RewardedInterDismissLambda dismissLambda = new RewardedInterDismissLambda(this.delegate, null);
        kotlinx.coroutines.BuildersKt.launch(scope, c0.d(), kotlinx.coroutines.CoroutineStart.DEFAULT, new DelegatingSuspendLambda(dismissLambda, null));
        // A local copy keeps the log lambda from holding a reference to this callback.
        String screen = this.screen;
        RewardedInterController.logAndInvoke("showRewardedAd", () -> dismissMessage(screen));
    }

    @Override // com.app.callbacks2.RewardedAdShowCallback
    public void onAdsRewarded() {
        CoroutineScope scope = RewardedInterController.scopeHolder.scope;
        // Rewards are relayed like every other event, through a launched task, so the delegate
        // learns of the reward only when that coroutine runs.
        RewardedInterRewardedLambda rewardedLambda = new RewardedInterRewardedLambda(this.delegate, null);
        kotlinx.coroutines.BuildersKt.launch(scope, c0.d(), kotlinx.coroutines.CoroutineStart.DEFAULT, new DelegatingSuspendLambda(rewardedLambda, null));
        String screen = this.screen;
        RewardedInterController.logAndInvoke("showRewardedAd", () -> rewardedMessage(screen));
    }

    @Override // com.app.callbacks2.RewardedAdShowCallback
    public void onAdsShowFail(IKAdError error) {
        CoroutineScope scope = RewardedInterController.scopeHolder.scope;
        RewardedInterShowFailLambda showFailLambda = new RewardedInterShowFailLambda(this.delegate, error, null);
        kotlinx.coroutines.BuildersKt.launch(scope, c0.d(), kotlinx.coroutines.CoroutineStart.DEFAULT, new DelegatingSuspendLambda(showFailLambda, null));
        // error.getCode() dereferences error, so a null error throws here after the task was
        // launched and before tracking or logging.
        AdRevenueTracker.logEvent("rewarded_inter", "show_failed", this.screen,
                new Pair("error_code", String.valueOf(error.getCode())), new Pair("message", error.getMessage()));
        String screen = this.screen;
        RewardedInterController.logAndInvoke("showRewardedAd", () -> showFailMessage(screen, error));
    }

    @Override // com.app.callbacks2.RewardedAdShowCallback
    public void onAdsShowTimeout() {
        CoroutineScope scope = RewardedInterController.scopeHolder.scope;
        RewardedInterShowTimeoutLambda showTimeoutLambda = new RewardedInterShowTimeoutLambda(this.delegate, null);
        kotlinx.coroutines.BuildersKt.launch(scope, c0.d(), kotlinx.coroutines.CoroutineStart.DEFAULT, new DelegatingSuspendLambda(showTimeoutLambda, null));
        String screen = this.screen;
        // The lambda defers building the timeout text until logAndInvoke invokes it.
        RewardedInterController.logAndInvoke("showRewardedAd", () -> showTimeoutMessage(screen));
    }

    @Override // com.app.callbacks2.RewardedAdShowCallback
    public void onAdsShowed() {
        CoroutineScope scope = RewardedInterController.scopeHolder.scope;
        RewardedInterShowedLambda showedLambda = new RewardedInterShowedLambda(this.delegate, null);
        kotlinx.coroutines.BuildersKt.launch(scope, c0.d(), kotlinx.coroutines.CoroutineStart.DEFAULT, new DelegatingSuspendLambda(showedLambda, null));
        String screen = this.screen;
        RewardedInterController.logAndInvoke("showRewardedAd", () -> showedMessage(screen));
    }
}
