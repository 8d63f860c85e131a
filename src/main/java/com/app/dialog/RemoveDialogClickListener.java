/*
 * Handles RemoveDialog clicks: kind 0 only dismisses the dialog, and any other kind dismisses it
 * and then runs the optional onConfirm callback. Both paths reject a null dialog or view and
 * return Unit.
 */
package com.app.dialog;

import android.view.View;

import com.dortalor.pdf.reader.widget.dialog.RemoveDialog;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class RemoveDialogClickListener implements Function1 {
    public final int kind;

    public final RemoveDialog dialog;

    public RemoveDialogClickListener(RemoveDialog removedialog, int i) {
        this.kind = i;
        this.dialog = removedialog;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                RemoveDialog dialog_removedialog = this.dialog;

                Intrinsics.checkNotNullParameter(dialog_removedialog, "this$0");
                Intrinsics.checkNotNullParameter((View) obj, "it");

                dialog_removedialog.dismiss();
                return Unit.INSTANCE;
            
            default:
                RemoveDialog dialog_removedialog2 = this.dialog;

                Intrinsics.checkNotNullParameter(dialog_removedialog2, "this$0");
                Intrinsics.checkNotNullParameter((View) obj, "it");

                // Dismiss comes before onConfirm here, the reverse of the save and merge
                // listeners, so the dialog is dismissed even if onConfirm throws.
                dialog_removedialog2.dismiss();

                Function0 confirm_f = dialog_removedialog2.onConfirm;
                // A null onConfirm is skipped without error.
                if (confirm_f != null) {
                    confirm_f.invoke();
                }

                return Unit.INSTANCE;
        }
    }
}
