/*
 * Adapts one DeleteDialog callback to a Function0: kind 0 runs onDeleteSucceeded for the stored
 * dialog, every other kind runs onDeleteSelectedSuccess, and invoke returns that call's result
 * unchanged.
 */
package com.app.dialog;

import com.dortalor.pdf.reader.widget.dialog.DeleteDialog;

import kotlin.jvm.functions.Function0;

public final class DeleteDialogInvoker implements Function0 {
    public final int kind;
    public final DeleteDialog dialog;

    public DeleteDialogInvoker(DeleteDialog deleteDialog, int i) {
        this.kind = i;
        this.dialog = deleteDialog;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return DeleteDialog.onDeleteSucceeded(this.dialog);
            default:
                return DeleteDialog.onDeleteSelectedSuccess(this.dialog);
        }
    }
}
