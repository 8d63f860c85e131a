/*
 * Routes a view click on a ConfirmDialog to its cancel or confirm handler, chosen by the kind
 * fixed at construction, and returns whatever that static handler returns.
 */
package com.app.dialog;

import android.view.View;

import com.dortalor.pdf.reader.widget.dialog.ConfirmDialog;
import kotlin.jvm.functions.Function1;

public final class ConfirmDialogClickListener implements Function1 {
    public final int kind;

    public final ConfirmDialog dialog;

    public ConfirmDialogClickListener(ConfirmDialog confirmdialog, int i) {
        this.kind = i;
        this.dialog = confirmdialog;
    }

    @Override
    public final Object invoke(Object obj) {
        // Only kind 0 picks cancel; every other value, not just 1, falls to confirm.
        switch (kind) {
            case 0:
                return ConfirmDialog.onCancelButtonClick(dialog, (View) obj);
            
            default:
                return ConfirmDialog.onConfirmButtonClick(dialog, (View) obj);
        }
    }
}
