/*
 * Passes load outcomes to a KeyedAdLoadListener through coroutines instead of calling it directly.
 * Each callback wraps the delegate, plus the error on failure, in a notifier. It adapts that with
 * DelegatingSuspendLambda and launches it on AdLoadManager.instance.scope. Nothing here waits for
 * the launched job.
 */
package com.dortalor.sdk.ik_sdk.ads5;

import com.dortalor.android.sdk.data.dto.pub.IKAdError;
import com.app.callbacks2.AdLoadCallback;
import com.dortalor.sdk.ik_sdk.startup.DelegatingSuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.internal.Intrinsics;

public final class CoroutineAdLoadListener implements AdLoadCallback {

    public final KeyedAdLoadListener delegate;

    public CoroutineAdLoadListener(KeyedAdLoadListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onAdLoadFail(IKAdError error) {
        Intrinsics.checkNotNullParameter(error, "error");
        CoroutineScope coroutineScope = AdLoadManager.instance.scope;
        AdLoadFailNotifier failNotifier = new AdLoadFailNotifier(this.delegate, error, null);
        Intrinsics.checkNotNullParameter(coroutineScope, "<this>");
        // The parentless SupervisorJob replaces the scope's Job in the new context. The
        // notification is therefore not a child of the scope: cancelling the scope does not cancel
        // it, and a failure inside it does not cancel the scope.
        kotlinx.coroutines.BuildersKt.launch(coroutineScope, kotlinx.coroutines.SupervisorKt.SupervisorJob(null), kotlinx.coroutines.CoroutineStart.DEFAULT, new DelegatingSuspendLambda(failNotifier, null));
    }

    @Override
    public void onAdLoaded() {
        CoroutineScope coroutineScope = AdLoadManager.instance.scope;
        AdLoadedNotifier loadedNotifier = new AdLoadedNotifier(this.delegate, null);
        Intrinsics.checkNotNullParameter(coroutineScope, "<this>");
        kotlinx.coroutines.BuildersKt.launch(coroutineScope, kotlinx.coroutines.SupervisorKt.SupervisorJob(null), kotlinx.coroutines.CoroutineStart.DEFAULT, new DelegatingSuspendLambda(loadedNotifier, null));
    }
}
