/*
 * Creates a DeleteDialog, attaches the given callback as its onDeleteSuccess, stores the document
 * item in its arguments under "DOCUMENT_ITEM", and shows it with the class name as the fragment
 * tag.
 */
package com.app.dialog;

import androidx.fragment.app.FragmentManager;

import com.dortalor.global.data.domain.model.DocumentItem;
import com.dortalor.pdf.reader.widget.dialog.DeleteDialog;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

public final class DeleteDialogLauncher {
    public static void showDeleteDialog(FragmentManager fm, DocumentItem documentItem, Function0 function0) {
        // Only fm is checked, so a null fm throws before any dialog is created; documentItem and
        // function0 are passed on as given.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fm, "fm");
        DeleteDialog deleteDialog = new DeleteDialog();
        deleteDialog.onDeleteSuccess = function0;
        deleteDialog.setArguments(com.ralrono.lr.a.e(new Pair("DOCUMENT_ITEM", documentItem)));
        deleteDialog.show(fm, DeleteDialog.class.getName());
    }
}
