/*
 * Wraps two static readers of a DialogDenyPermission as Function0 so they run only on invoke. Kind
 * 0 calls readTitleRes and any other kind calls readDescRes, each given the captured dialog.
 */
package com.ralrono.permission;

import com.dortalor.pdf.reader.widget.bottom_sheet.pms.DialogDenyPermission;

import kotlin.jvm.functions.Function0;

/* No-argument lambdas of DialogDenyPermission, selected by kind. */
public final class PermissionRequestAction implements Function0 {
    public final int kind;
    public final DialogDenyPermission permission;
    public PermissionRequestAction(final DialogDenyPermission permission, final int kind) {
        super();
        this.kind = kind;
        this.permission = permission;
    }
    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: return DialogDenyPermission.readTitleRes(this.permission);
            default: return DialogDenyPermission.readDescRes(this.permission);
        }
    }
}
