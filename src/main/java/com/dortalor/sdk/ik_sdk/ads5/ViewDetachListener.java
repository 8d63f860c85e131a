/*
 * Watches one view and acts only when it leaves the window: it unregisters itself, marks
 * AdLoadManager.instance as not visible, and launches AdHolderCleanupJob with the stored callback
 * in the manager's scope on the main dispatcher. Attach events are ignored.
 */
package com.dortalor.sdk.ik_sdk.ads5;

import android.view.View;

import com.bundled.callback.AdShowCallback;
import com.ralrono.screenad.ScreenAdManager;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

public final class ViewDetachListener implements View.OnAttachStateChangeListener {
    public final View view;
    public final ScreenAdManager manager;
    public final AdShowCallback listener;

    public ViewDetachListener(View view, ScreenAdManager manager, AdShowCallback listener) {
        this.view = view;
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        // Removing itself first means the cleanup runs at most once per registration, even if the
        // view is attached and detached again.
        this.view.removeOnAttachStateChangeListener(this);
        AdLoadManager.instance.setVisible(false);
        ScreenAdManager manager = this.manager;
        CoroutineScope scope = manager.scope;
        // With no manager scope, no cleanup job is started, but visibility has already been
        // cleared.
        if (scope != null) {
            kotlinx.coroutines.BuildersKt.launch(scope, Dispatchers.getMain(), kotlinx.coroutines.CoroutineStart.DEFAULT, new AdHolderCleanupJob(listener, manager, null));
        }
    }
}
