/*
 * Routes QuitMergingDialog button clicks: kind 0 goes to the cancel handler and every other kind
 * to the quit handler, and the handler's return value is passed back.
 */
package com.app.dialog;

import android.view.View;

import com.dortalor.pdf.reader.widget.dialog.QuitMergingDialog;
import kotlin.jvm.functions.Function1;

public final class QuitMergingDialogClickListener implements Function1 {
    public final int kind;

    public final QuitMergingDialog dialog;

    public QuitMergingDialogClickListener(QuitMergingDialog quitmergingdialog, int i) {
        this.kind = i;
        this.dialog = quitmergingdialog;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                return QuitMergingDialog.onCancelClick(dialog, (View) obj);
            
            default:
                return QuitMergingDialog.onQuitClick(dialog, (View) obj);
        }
    }
}
