/*
 * Builds a new DialogDenyPermission, stores the request callback on it, attaches two integer
 * arguments and shows it through manager under the tag DialogDenyPermission.
 */
package com.ralrono.permission;

import android.os.Bundle;

import androidx.fragment.app.z;

import com.dortalor.pdf.reader.widget.bottom_sheet.pms.DialogDenyPermission;

import kotlin.jvm.functions.Function0;

/* Creates a DialogDenyPermission with the given request callback and shows it. */
public final class PermissionDialogLauncher {
    public static void show(final PermissionDialogLauncher launcher, final z manager,
                            final Function0 onRequestPms) {
        final DialogDenyPermission fragment = new DialogDenyPermission();
        fragment.onRequestPms = onRequestPms;
        final Bundle args = new Bundle();
        // Both values are written as 0, and the bundle is set before show so the dialog already
        // has its arguments when it is created.
        args.putInt("TITLE_RES", 0);
        args.putInt("DESC_RES", 0);
        fragment.setArguments(args);
        fragment.show(manager, "DialogDenyPermission");
    }
}
