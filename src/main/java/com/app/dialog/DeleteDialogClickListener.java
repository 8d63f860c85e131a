/*
 * Routes a view click on a DeleteDialog to its dismiss or delete handler by the kind set at
 * construction, passing the clicked view along.
 */
package com.app.dialog;

import android.view.View;

import com.dortalor.pdf.reader.widget.dialog.DeleteDialog;
import kotlin.jvm.functions.Function1;

public final class DeleteDialogClickListener implements Function1 {
    public final int kind;

    public final DeleteDialog dialog;

    public DeleteDialogClickListener(DeleteDialog deletedialog, int i) {
        this.kind = i;
        this.dialog = deletedialog;
    }

    @Override
    public final Object invoke(Object obj) {
        // Only kind 0 dismisses; any other kind, expected or not, takes the delete path.
        switch (kind) {
            case 0:
                return DeleteDialog.onDismissClick(dialog, (View) obj);
            
            default:
                return DeleteDialog.onDeleteClick(dialog, (View) obj);
        }
    }
}
