/*
 * Ends auto-reload when a view leaves its window. On the first detach the listener unregisters
 * itself from the stored view, logs, calls a with null on the controller's reloadJob when a job is
 * set, and marks the controller as not attached.
 */
package com.dortalor.sdk.ik_sdk.widget;

import android.view.View;

import kotlinx.coroutines.Job;

public final class AutoReloadDetachListener implements View.OnAttachStateChangeListener {

    public final View view;

    public final AdController controller;

    public AutoReloadDetachListener(View view, AdController adController) {
        this.view = view;
        this.controller = adController;
    }

    @Override
    public final void onViewAttachedToWindow(View v) {
    }

    @Override
    public final void onViewDetachedFromWindow(View v) {
        view.removeOnAttachStateChangeListener(this);
        controller.log("autoReload", AutoReloadDetachedMessage.INSTANCE);

        // Stops the running reload loop once the view leaves the window
        Job reloadJob = controller.reloadJob;
        if (reloadJob != null) {
            reloadJob.a(null);
        }
        // Reset even when no job was set.
        controller.attached = false;
    }
}
