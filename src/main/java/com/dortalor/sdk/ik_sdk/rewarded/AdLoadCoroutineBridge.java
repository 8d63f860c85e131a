/*
 * Turns the two load outcomes into coroutines for the stored loader, launched in the scope held by
 * RewardedInterController.scopeHolder. Each callback builds a fresh one-shot task carrying the
 * loader, plus the error on failure. It wraps that task in a DelegatingSuspendLambda and launches
 * it with default start, without waiting on the returned job.
 */
package com.dortalor.sdk.ik_sdk.rewarded;

import com.dortalor.android.sdk.data.dto.pub.IKAdError;
import com.app.callbacks2.AdLoadCallback;
import com.dortalor.sdk.ik_sdk.startup.DelegatingSuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import com.ralrono.cu.c0;

public final class AdLoadCoroutineBridge implements AdLoadCallback {

    /**
     * Passed into every task this bridge launches; the bridge itself never calls the loader
     * directly.
     */
    public final AdLoader loader;

    public AdLoadCoroutineBridge(AdLoader adLoader) {
        this.loader = adLoader;
    }

    @Override // com.dortalor.sdk.ik_sdk.listener.AdLoadListener2
    public void onAdLoadFail(IKAdError error) {
        CoroutineScope scope = RewardedInterController.scopeHolder.scope;
        LoadFailCoroutine loadFailCoroutine = new LoadFailCoroutine(this.loader, error, null);
        kotlinx.coroutines.BuildersKt.launch(scope, c0.d(), kotlinx.coroutines.CoroutineStart.DEFAULT, new DelegatingSuspendLambda(loadFailCoroutine, null));
    }

    @Override // com.dortalor.sdk.ik_sdk.listener.AdLoadListener2
    public void onAdLoaded() {
        CoroutineScope scope = RewardedInterController.scopeHolder.scope;
        LoadSuccessCoroutine loadSuccessCoroutine = new LoadSuccessCoroutine(this.loader, null);
        kotlinx.coroutines.BuildersKt.launch(scope, c0.d(), kotlinx.coroutines.CoroutineStart.DEFAULT, new DelegatingSuspendLambda(loadSuccessCoroutine, null));
    }
}
