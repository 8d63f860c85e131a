/*
 * Click handler for a permission prompt button: it closes the dialog, then asks the chain task to
 * request the stored list of permissions.
 */
package com.ralrono.dialogs;

import android.view.View;

import com.core.popup.BaseDialog;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class PermissionClickListener implements View.OnClickListener {
    public final BaseDialog dialog;
    public final ChainTask chainTask;
    public final List permissions;

    public PermissionClickListener(BaseDialog baseDialog, ChainTask chainTask, List list, TaskOwner taskOwner) {
        this.dialog = baseDialog;
        this.chainTask = chainTask;
        this.permissions = list;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // These checks run only at click time, so a null chain task or list given to the
        // constructor fails here rather than earlier.
        Intrinsics.checkNotNullParameter(this.chainTask, "$chainTask");
        Intrinsics.checkNotNullParameter(this.permissions, "$permissions");
        // The dialog is closed first, so it still closes even if the permission request throws.
        this.dialog.dismiss();
        this.chainTask.requestPermissions(this.permissions);
    }
}
