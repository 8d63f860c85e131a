/*
 * Ties the manager's lifetime to a lifecycle: on destroy it unregisters itself from that
 * lifecycle, then releases the manager.
 */
package com.dortalor.sdk.ik_sdk.rewarded;

import com.dortalor.ads.reward.RewardAdManager;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import kotlin.ResultKt;

public final class DestroyObserver implements DefaultLifecycleObserver {

    public final RewardAdManager manager;

    public final Lifecycle lifecycle;

    public DestroyObserver(RewardAdManager rewardAdManager, Lifecycle lifecycle) {
        this.manager = rewardAdManager;
        this.lifecycle = lifecycle;
    }

    @Override // com.ralrono.j3.e
    public final void onDestroy(LifecycleOwner owner) {
        // Any throwable from removal is caught and discarded, so the release below still runs.
        try {
            this.lifecycle.removeObserver(this);
        } catch (Throwable error) {
            ResultKt.createFailure(error);
        }
        this.manager.release();
    }
}
