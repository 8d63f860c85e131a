/*
 * Forwards editor actions from the shared RenameDialogBinding text field to the handler of one of
 * five name-entry dialogs, picked by kind. The handler's boolean is returned unchanged; under
 * TextView.OnEditorActionListener, true marks the action as consumed.
 */
package com.app.dialog;

import android.view.KeyEvent;
import android.widget.TextView;

import com.dortalor.pdf.reader.widget.dialog.BaseSetNameDialog;
import com.dortalor.pdf.reader.widget.dialog.MergeFileDialog;
import com.dortalor.pdf.reader.widget.dialog.RenameDialog;
import com.dortalor.pdf.reader.widget.dialog.SaveScanFileDialog;
import com.dortalor.pdf.reader.widget.dialog.SplitFileDialog;
import com.dortalor.pdf.binding.RenameDialogBinding;

public final class DialogEditorActionListener implements TextView.OnEditorActionListener {
    public final int kind;

    /**
     * Holds the view binding, not a dialog, despite the name; every handler receives it as its
     * first argument.
     */
    public final RenameDialogBinding dialog;

    public DialogEditorActionListener(RenameDialogBinding renamedialogbinding, int i) {
        this.kind = i;
        this.dialog = renamedialogbinding;
    }

    @Override
    public final boolean onEditorAction(TextView view, int i, KeyEvent keyEvent) {
        switch (kind) {
            case 0:
                return BaseSetNameDialog.onEditorDoneAction(dialog, view, i, keyEvent);
            
            case 1:
                return MergeFileDialog.handleEditorAction(dialog, view, i, keyEvent);
            
            case 2:
                return RenameDialog.handleEditorAction(dialog, view, i, keyEvent);
            
            case 3:
                return SaveScanFileDialog.onEditorAction(dialog, view, i, keyEvent);
            
            // Kind 4 and any value outside 0 to 3, negative ones included, go to SplitFileDialog.
            default:
                return SplitFileDialog.onEditorAction(dialog, view, i, keyEvent);
        }
    }
}
