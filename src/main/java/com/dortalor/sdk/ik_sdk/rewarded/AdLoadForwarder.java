/*
 * Passes load outcomes on to loadDispatcher from coroutines launched in
 * AdsManager.scopeHolder.scope. Each coroutine runs the suspend function built by
 * LoadFailNotifierKt or LoadSuccessNotifierKt for the matching outcome.
 */
package com.dortalor.sdk.ik_sdk.rewarded;

import com.dortalor.android.sdk.data.dto.pub.IKAdError;
import com.app.callbacks2.AdLoadCallback;
import com.dortalor.sdk.ik_sdk.startup.DelegatingSuspendLambda;
import kotlinx.coroutines.CoroutineScope;

public final class AdLoadForwarder implements AdLoadCallback {

    public final AdLoadDispatcher loadDispatcher;

    public AdLoadForwarder(AdLoadDispatcher adLoadDispatcher) {
        this.loadDispatcher = adLoadDispatcher;
    }

    @Override // com.dortalor.sdk.ik_sdk.listener.AdLoadListener2
    public void onAdLoadFail(IKAdError error) {
        CoroutineScope scope = AdsManager.scopeHolder.scope;
        kotlin.jvm.functions.Function2 loadFailNotifier = LoadFailNotifierKt.loadFailNotifier(this.loadDispatcher, error);
        // The new SupervisorJob replaces the scope's job as parent, so cancelling that scope does
        // not cancel this notification, and a failure inside it does not cancel the scope.
        kotlinx.coroutines.BuildersKt.launch(scope, kotlinx.coroutines.SupervisorKt.SupervisorJob(null), kotlinx.coroutines.CoroutineStart.DEFAULT, new DelegatingSuspendLambda(loadFailNotifier, null));
    }

    @Override // com.dortalor.sdk.ik_sdk.listener.AdLoadListener2
    public void onAdLoaded() {
        CoroutineScope scope = AdsManager.scopeHolder.scope;
        kotlin.jvm.functions.Function2 loadSuccessNotifier = LoadSuccessNotifierKt.loadSuccessNotifier(this.loadDispatcher);
        // Same detached launch as on failure, so a success notification also outlives cancellation
        // of the scope.
        kotlinx.coroutines.BuildersKt.launch(scope, kotlinx.coroutines.SupervisorKt.SupervisorJob(null), kotlinx.coroutines.CoroutineStart.DEFAULT, new DelegatingSuspendLambda(loadSuccessNotifier, null));
    }
}
