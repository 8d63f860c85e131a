/*
 * Starts an ad controller's reload loop when a view is attached to a window, at most once per
 * registration. On attach the listener unregisters itself from the stored view, logs, and reads
 * the controller's reloadJob. If that job exists and is active, it logs and stops there. Otherwise
 * it launches a coroutine in the controller's scope that runs an AutoReloadAction built from the
 * controller and delayMillis, and stores the returned Job in reloadJob, the same field the detach
 * listener reads.
 */
package com.dortalor.sdk.ik_sdk.widget;

import android.view.View;

import com.dortalor.sdk.ik_sdk.startup.ScopedBlockLambda;
import kotlinx.coroutines.CoroutineScope;
import com.ralrono.cu.c0;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineDispatcher;
import com.ralrono.httpcore.n0;

public final class AutoReloadAttachListener implements View.OnAttachStateChangeListener {

    public final View view;

    public final AdController controller;

    /**
     * Passed unchanged to every AutoReloadAction this listener creates.
     */
    public final long delayMillis;

    public AutoReloadAttachListener(View view, AdController adController, long delayMillis) {
        this.view = view;
        this.controller = adController;
        this.delayMillis = delayMillis;
    }

    @Override
    public final void onViewAttachedToWindow(View v) {
        // Removed before the active-job check, so even the early return below leaves no listener
        // behind for later attaches of the view.
        view.removeOnAttachStateChangeListener(this);
        controller.log("autoReload", AutoReloadAttachedMessage.INSTANCE);
        Job reloadJob = controller.reloadJob;
        // A reload loop that is still running is not started a second time
        if ((reloadJob != null) && reloadJob.isActive()) {
            controller.log("autoReload", AutoReloadRunningMessage.INSTANCE);
            return;
        }
        controller.log("autoReload", AutoReloadStartMessage.INSTANCE);
        AdController adController = controller;
        CoroutineScope scope = adController.scope;
        CoroutineDispatcher context = Dispatchers.getDefault();
        CoroutineDispatcher ioDispatcher = kotlinx.coroutines.Dispatchers.getIO();

        AutoReloadAction block = new AutoReloadAction(adController, delayMillis, null);
        Intrinsics.checkNotNullParameter(scope, "<this>");
        Intrinsics.checkNotNullParameter(ioDispatcher, "dispatcher");

        // Storing the new Job is what lets a later attach find it active and skip a second launch.
        controller.reloadJob = kotlinx.coroutines.BuildersKt.launch(scope, n0.f(c0.d(), ioDispatcher), kotlinx.coroutines.CoroutineStart.DEFAULT, new ScopedBlockLambda(block, null));
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
    }

}
