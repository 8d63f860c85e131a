package com.dortalor.sdk.ik_sdk.rewarded;

import com.dortalor.ads.reward.RewardAdManager;
import com.ralrono.j3.e;
import com.ralrono.j3.n;
import com.ralrono.j3.t;
import kotlin.ResultKt;

public final class DestroyObserver implements e {

    public final RewardAdManager manager;

    public final n lifecycle;

    public DestroyObserver(RewardAdManager rewardAdManager, n lifecycle) {
        this.manager = rewardAdManager;
        this.lifecycle = lifecycle;
    }

    @Override // com.ralrono.j3.e
    public final void onDestroy(t owner) {
        // Any Throwable from lifecycle.b is caught and its failure result is discarded, so
        // manager.release() below still runs.
        try {
            this.lifecycle.b(this);
        } catch (Throwable error) {
            ResultKt.createFailure(error);
        }
        this.manager.release();
    }
}
