/*
 * When the observed owner is destroyed, dismisses the manager's current loading dialog if there is
 * one, then clears the manager's reference so no dismissed dialog stays held.
 */
package com.ralrono.adcallbacks;

import android.app.Dialog;

import com.dortalor.pdf.reader.base.LoadingDialogManager;

public final class LoadingDialogDestroyObserver implements androidx.lifecycle.DefaultLifecycleObserver {
    public final LoadingDialogManager manager;

    public LoadingDialogDestroyObserver(LoadingDialogManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onDestroy(androidx.lifecycle.LifecycleOwner owner) {
        LoadingDialogManager manager = this.manager;
        Dialog dialog = manager._loadingDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        manager._loadingDialog = null;
    }
}
