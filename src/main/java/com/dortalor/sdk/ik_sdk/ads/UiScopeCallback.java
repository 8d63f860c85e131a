/*
 * Turns LifecycleHandler outcomes into MapRequestCallback calls. Success is delivered by launching
 * a MapSuccessTask coroutine in the controller's UI scope on the main dispatcher. Failure is
 * forwarded at once on the calling thread, and the IKError is dropped because the target's onFail
 * takes no argument.
 */
package com.dortalor.sdk.ik_sdk.ads;

import com.app.callbacks2.MapRequestCallback;
import com.dortalor.sdk.ik_sdk.startup2.AdLoaderDelegate;
import com.adsdk.coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import com.dortalor.android.sdk.data.dto.pub.IKError;
import com.dortalor.sdk.ik_sdk.listener.LifecycleHandler;
import com.dortalor.sdk.ik_sdk.startup.DelegatingSuspendLambda;

public final class UiScopeCallback implements LifecycleHandler {
    /**
     * Nullable: onFail checks it, while onSuccess hands it to the task without a check.
     */
    public final MapRequestCallback listener;

    public UiScopeCallback(MapRequestCallback mapRequestCallback) {
        this.listener = mapRequestCallback;
    }

    @Override // com.dortalor.sdk.ik_sdk.listener.LifecycleHandler
    public void onSuccess() {
        CoroutineScope mUiScope = AdLoaderDelegate.controller.getMUiScope();
        MapSuccessTask task = new MapSuccessTask(this.listener, null);
        // Delivers the result on the main dispatcher within the UI scope
        CoroutineLauncher.launch(mUiScope, CoroutineLauncher.mainDispatcher(), null, new DelegatingSuspendLambda(task, null), 2);
    }

    @Override // com.dortalor.sdk.ik_sdk.listener.LifecycleHandler
    public void onFail(IKError error) {
        // Runs on the calling thread, unlike success, so the two outcomes can reach the listener
        // on different threads.
        MapRequestCallback mapRequestCallback = this.listener;
        if (mapRequestCallback != null) {
            mapRequestCallback.onFail();
        }
    }
}
