/*
 * Creates a RenameDialog for one DocumentItem, attaches the rename callback, passes the item and
 * the list as fragment arguments and shows the dialog under its class name.
 */
package com.app.dialog;

import androidx.fragment.app.FragmentManager;

import com.dortalor.global.data.domain.model.DocumentItem;
import com.dortalor.pdf.reader.widget.dialog.RenameDialog;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.os.BundleKt;

import kotlin.Pair;

public final class RenameDialogs {

    /**
     * fm and documentItem must be non-null. documentList may be null and is stored under DOCUMENT_LIST.
     */
    public static void show(FragmentManager fm, DocumentItem documentitem, String documentList, Function1 onRenamed) {
        Intrinsics.checkNotNullParameter(fm, "fm");
        Intrinsics.checkNotNullParameter(documentitem, "documentItem");

        RenameDialog renamedialog = new RenameDialog();
        // onRenamed is set without a null check, unlike fm and documentitem.
        renamedialog.setOnRenamed(onRenamed);

        // bundleOf stores each Pair under its key and throws IllegalArgumentException for a value
        // type a Bundle cannot hold.
        renamedialog.setArguments(BundleKt.bundleOf(new Pair[] {new Pair("DOCUMENT_ITEM", documentitem), new Pair("DOCUMENT_LIST", documentList)}));

        renamedialog.show(fm, RenameDialog.class.getName());
    }
}
