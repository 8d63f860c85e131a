/*
 * Adapts DialogDenyPermission's two static click handlers to Function1. The dialog captured at
 * construction and the clicked view are passed on; kind 0 calls confirmOnClick and any other value
 * calls dismissOnClick.
 */
package com.ralrono.permission;

import android.view.View;

import com.dortalor.pdf.reader.widget.bottom_sheet.pms.DialogDenyPermission;
import kotlin.jvm.functions.Function1;

/* Click listeners of DialogDenyPermission's buttons, selected by kind. */
public final class PermissionDialogClickListener implements Function1 {
    public final int kind;
    public final DialogDenyPermission permission;
    public PermissionDialogClickListener(final DialogDenyPermission permission, final int kind) {
        super();
        this.kind = kind;
        this.permission = permission;
    }
    @Override
    public final Object invoke(final Object v) {
        switch (this.kind) {
            // v must be a View; any other argument makes the cast throw ClassCastException.
            case 0: return DialogDenyPermission.confirmOnClick(this.permission, (View) v);
            default: return DialogDenyPermission.dismissOnClick(this.permission, (View) v);
        }
    }
}
