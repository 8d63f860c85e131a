package com.dortalor.sdk.ik_sdk.rewarded;

import com.dortalor.android.sdk.data.dto.pub.IKAdError;
import com.app.callbacks2.AdLoadCallback;
import com.dortalor.sdk.ik_sdk.startup.DelegatingSuspendLambda;
import com.ralrono.cu.b0;
import com.ralrono.cu.c0;

/**
 * Wraps each load outcome for AdLoader in a coroutine object and passes it to c0.t on
 * RewardedInterController's scope, rather than calling the loader from the listener method.
 */
public final class AdLoadCoroutineBridge implements AdLoadCallback {

    public final AdLoader loader;

    public AdLoadCoroutineBridge(AdLoader adLoader) {
        this.loader = adLoader;
    }

    @Override // com.dortalor.sdk.ik_sdk.listener.AdLoadListener2
    public void onAdLoadFail(IKAdError error) {
        b0 scope = RewardedInterController.scopeHolder.scope;
        LoadFailCoroutine loadFailCoroutine = new LoadFailCoroutine(this.loader, error, null);
        c0.t(scope, c0.d(), null, new DelegatingSuspendLambda(loadFailCoroutine, null), 2);
    }

    @Override // com.dortalor.sdk.ik_sdk.listener.AdLoadListener2
    public void onAdLoaded() {
        b0 scope = RewardedInterController.scopeHolder.scope;
        LoadSuccessCoroutine loadSuccessCoroutine = new LoadSuccessCoroutine(this.loader, null);
        c0.t(scope, c0.d(), null, new DelegatingSuspendLambda(loadSuccessCoroutine, null), 2);
    }
}
