/*
 * Routes clicks on a PasswordDialog's buttons by kind: 0 goes to the cancel handler and anything
 * else to the OK handler, and the handler's result is returned.
 */
package com.app.dialog;

import android.view.View;

import com.dortalor.pdf.reader.widget.dialog.PasswordDialog;
import kotlin.jvm.functions.Function1;

public final class PasswordDialogClickListener implements Function1 {
    public final int kind;

    public final PasswordDialog dialog;

    public PasswordDialogClickListener(PasswordDialog passworddialog, int i) {
        this.kind = i;
        this.dialog = passworddialog;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                return PasswordDialog.onCancelClick(dialog, (View) obj);
            
            default:
                return PasswordDialog.onOkClick(dialog, (View) obj);
        }
    }
}
