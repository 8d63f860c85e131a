/*
 * Creates a QuitMergingDialog, attaches onDeleteSuccess, and passes its texts and tracking name as
 * a Bundle of fragment arguments. It then shows the dialog and returns it to the caller. The
 * second entry point first fills defaults from a bitmask.
 */
package com.app.dialog;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.dortalor.pdf.reader.widget.dialog.QuitMergingDialog;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

public final class QuitMergingDialogs {

    public static QuitMergingDialog show(FragmentManager fragmentManager, String str, String str2, String str3, String str4,
            Function0 function0) {
        Intrinsics.checkNotNullParameter(str4, "trackingName");

        QuitMergingDialog quitmergingdialog = new QuitMergingDialog();

        quitmergingdialog.onDeleteSuccess = function0;

        Bundle bundle = new Bundle();

        // The title, description and quit strings are not checked and may be null.
        bundle.putString("TITLE_TEXT", str);
        bundle.putString("DES_TEXT", str2);
        bundle.putString("QUIT_TEXT", str3);
        bundle.putString("TRACKING_NAME", str4);

        quitmergingdialog.setArguments(bundle);

        quitmergingdialog.show(fragmentManager, QuitMergingDialog.class.getName());
        return quitmergingdialog;
    }

    public static QuitMergingDialog showWithDefaults(QuitMergingDialogs quitmergingdialogs, FragmentManager fragmentManager, String str, String str2,
            String str3, String str4, Function0 function0, int i) {
        // Bit 4 nulls the description, bit 8 nulls the quit text, and bit 16 substitutes
        // "dialog_quit_merging" as the tracking name. For i = 12, both texts become null and str4
        // is kept.
        String local_str2 = (i & 4) != 0 ? null : str2;
        String local_str3 = (i & 8) != 0 ? null : str3;
        String local_str4 = (i & 16) != 0 ? "dialog_quit_merging" : str4;

        quitmergingdialogs.getClass();
        return show(fragmentManager, str, local_str2, local_str3, local_str4, function0);
    }
}
