/*
 * Routes a dialog's dismiss event to one of three handlers chosen by kind, so one listener class
 * serves several owners. Kind 0 clears the owner's stored dialog reference, kind 1 passes the
 * presenter and dialog to a static call, and every other kind goes to the loading dialog manager.
 */
package com.ralrono.dialogs;

import android.content.DialogInterface;

import com.dortalor.pdf.reader.base.LoadingDialogManager;
import com.vungle.ads.internal.presenter.NativeAdPresenter;

public final class DismissListener implements DialogInterface.OnDismissListener {
    public final int kind;
    public final Object target;

    public DismissListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        switch (this.kind) {
            case 0:
                ((TaskOwner) this.target).dialog = null;
                return;
            case 1:
                NativeAdPresenter.b((NativeAdPresenter) this.target, dialogInterface);
                return;
            default:
                LoadingDialogManager.onLoadingDismissed((LoadingDialogManager) this.target, dialogInterface);
                return;
        }
    }
}
