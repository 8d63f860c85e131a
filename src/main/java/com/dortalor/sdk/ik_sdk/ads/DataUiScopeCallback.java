/*
 * Turns LifecycleHandler outcomes into DataRequestCallback calls. Success is not delivered inline;
 * a DataSuccessTask wrapping the listener is launched as a coroutine in the controller's UI scope
 * on the main dispatcher. Failure is forwarded straight away on the thread that reports it.
 */
package com.dortalor.sdk.ik_sdk.ads;

import com.app.callbacks2.DataRequestCallback;
import com.dortalor.sdk.ik_sdk.startup2.AdLoaderDelegate;
import com.adsdk.coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import com.dortalor.android.sdk.data.dto.pub.IKError;
import com.dortalor.sdk.ik_sdk.listener.LifecycleHandler;
import com.dortalor.sdk.ik_sdk.startup.DelegatingSuspendLambda;

public final class DataUiScopeCallback implements LifecycleHandler {
    /**
     * Nullable: onFail checks it, while onSuccess hands it to the task without a check.
     */
    public final DataRequestCallback listener;

    public DataUiScopeCallback(DataRequestCallback dataRequestCallback) {
        this.listener = dataRequestCallback;
    }

    @Override // com.dortalor.sdk.ik_sdk.listener.LifecycleHandler
    public void onSuccess() {
        CoroutineScope mUiScope = AdLoaderDelegate.controller.getMUiScope();
        DataSuccessTask task = new DataSuccessTask(this.listener, null);
        // Delivers the result on the main dispatcher within the UI scope
        CoroutineLauncher.launch(mUiScope, CoroutineLauncher.mainDispatcher(), null, new DelegatingSuspendLambda(task, null), 2);
    }

    @Override // com.dortalor.sdk.ik_sdk.listener.LifecycleHandler
    public void onFail(IKError error) {
        // Runs on the calling thread, unlike success, so the two outcomes can reach the listener
        // on different threads.
        DataRequestCallback dataRequestCallback = this.listener;
        if (dataRequestCallback != null) {
            dataRequestCallback.onFail(error);
        }
    }
}
