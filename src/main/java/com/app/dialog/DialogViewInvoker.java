/*
 * Handles the clear button of five name-entry dialogs that share RenameDialogBinding. It calls the
 * matching static clear handler with the binding and the clicked view, selected by kind in the
 * same 0 to 4 order that DialogEditorActionListener uses for editor actions.
 */
package com.app.dialog;

import android.view.View;

import com.dortalor.pdf.reader.widget.dialog.BaseSetNameDialog;
import com.dortalor.pdf.reader.widget.dialog.MergeFileDialog;
import com.dortalor.pdf.reader.widget.dialog.RenameDialog;
import com.dortalor.pdf.reader.widget.dialog.SaveScanFileDialog;
import com.dortalor.pdf.reader.widget.dialog.SplitFileDialog;
import kotlin.jvm.functions.Function1;
import com.dortalor.pdf.binding.RenameDialogBinding;

public final class DialogViewInvoker implements Function1 {
    public final int kind;

    public final RenameDialogBinding dialog;

    public DialogViewInvoker(RenameDialogBinding renamedialogbinding, int i) {
        this.kind = i;
        this.dialog = renamedialogbinding;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                return BaseSetNameDialog.onClearClick(dialog, (View) obj);
            
            case 1:
                return MergeFileDialog.clearInput(dialog, (View) obj);
            
            case 2:
                return RenameDialog.clearInputText(dialog, (View) obj);
            
            case 3:
                return SaveScanFileDialog.onClearClick(dialog, (View) obj);
            
            default:
                // Kind 4 and any value outside 0 to 3 reach SplitFileDialog.
                return SplitFileDialog.onClearClick(dialog, (View) obj);
        }
    }
}
