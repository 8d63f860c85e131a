/*
 * Builds and shows a PasswordDialog. Unset optional arguments are filled from a bitmask of
 * defaults, and every value is then written directly into the dialog's fields before it is shown
 * under its class-name tag.
 */
package com.app.dialog;

import androidx.fragment.app.FragmentManager;

import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;
import com.dortalor.pdf.reader.widget.dialog.PasswordDialog;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

public final class PasswordDialogs {

    public static void showPasswordDialog(PasswordDialogs passworddialogs, FragmentManager fragmentManager, String str, int i,
            Integer num, Integer num2, Function1 function1, Function1 function12, Function0 function0, int i2) {
        // Bits of i2 mark which arguments to replace: 4 the title, 8 the description, 16 the fail
        // message, 64 onPasswordValid and 128 onCanceled. For i2 = 132, the title becomes
        // R.string.enter_password and onCanceled becomes a new DialogDefaultsProvider(9), while
        // the other values pass through.
        int i3 = (i2 & 4) != 0 ? R.string.enter_password : i;
        Integer num4 = (i2 & 8) != 0 ? null : num;
        Integer num5 = (i2 & 16) != 0 ? null : num2;
        Function1 function13 = (i2 & 64) != 0 ? null : function12;
        Function0 dialogdefaultsprovider_f = (i2 & 128) != 0 ? new DialogDefaultsProvider(9) : function0;

        // Calling getClass throws a NullPointerException when passworddialogs is null.
        passworddialogs.getClass();
        Intrinsics.checkNotNullParameter(str, "fileName");
        // The check runs after defaults are applied, so a null onCanceled fails only when bit 128
        // is clear.
        Intrinsics.checkNotNullParameter(dialogdefaultsprovider_f, "onCanceled");

        PasswordDialog passworddialog = new PasswordDialog();

        passworddialog.fileName = str;
        passworddialog.titleResId = i3;
        passworddialog.desResId = num4;
        passworddialog.onPassWordInput = function1;
        passworddialog.onCanceled = dialogdefaultsprovider_f;
        passworddialog.onPasswordValid = function13;
        passworddialog.failResId = num5;
        passworddialog.show(fragmentManager, PasswordDialog.class.getName());
    }
}
