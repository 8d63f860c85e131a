/*
 * Keeps the manager's loading dialog from outliving its host fragment or that fragment's views. On
 * create it watches the host's view-lifecycle owner, and on destroy it dismisses and drops the
 * dialog.
 */
package com.ralrono.adcallbacks;

import android.app.Dialog;

import com.dortalor.pdf.reader.base.LoadingDialogManager;

public final class LoadingDialogLifecycleObserver implements androidx.lifecycle.DefaultLifecycleObserver {
    public final LoadingDialogManager manager;

    public LoadingDialogLifecycleObserver(LoadingDialogManager manager) {
        super();
        this.manager = manager;
    }

    @Override
    public final void onCreate(androidx.lifecycle.LifecycleOwner owner) {
        androidx.lifecycle.LiveData<androidx.lifecycle.LifecycleOwner> viewLifecycleOwnerLiveData = this.manager.host.getViewLifecycleOwnerLiveData();
        androidx.fragment.app.Fragment host = this.manager.host;
        final LoadingDialogManager loadingDialogManager = this.manager;
        // Registered when the owner is created, with the host fragment passed as the observing
        // owner. Each new view lifecycle dismisses the dialog when that view is destroyed.
        viewLifecycleOwnerLiveData.observe(host, viewOwner -> {
            // The live data emits null once the fragment's view is destroyed, so only non-null
            // owners get a destroy observer.
            if (viewOwner != null) {
                viewOwner.getLifecycle().addObserver(new LoadingDialogDestroyObserver(loadingDialogManager));
            }
        });
    }

    @Override
    public final void onDestroy(androidx.lifecycle.LifecycleOwner owner) {
        // Whichever destroy handler runs first dismisses the dialog and nulls the reference. A
        // later handler then finds null and does nothing.
        LoadingDialogManager manager = this.manager;
        Dialog dialog = manager._loadingDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        manager._loadingDialog = null;
    }
}
