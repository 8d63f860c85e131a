/*
 * Inflates the rename dialog layout and checks that every required child exists before building
 * the binding. inflate looks up seven views in a fixed order and stops at the first one missing.
 * On success it keeps five of them with the ConstraintLayout root, while the content and title
 * views only have to be present. Callers get either a complete binding or a NullPointerException
 * naming the missing id.
 */
package com.dortalor.pdf.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;

public final class RenameDialogBinding implements ViewBinding {

    public final AppCompatTextView cancelButton;

    public final AppCompatImageView clearButton;

    public final AppCompatTextView doneButton;

    public final AppCompatTextView message;

    public final AppCompatEditText renameInput;

    public final ConstraintLayout rootView;

    public RenameDialogBinding(ConstraintLayout rootView,
            AppCompatTextView cancelButton, AppCompatImageView clearButton,
            AppCompatTextView doneButton, AppCompatTextView message,
            AppCompatEditText renameInput) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.clearButton = clearButton;
        this.doneButton = doneButton;
        this.message = message;
        this.renameInput = renameInput;
    }


    @Override
    public View getRoot() {
        return rootView;
    }


    public static RenameDialogBinding inflate(
            LayoutInflater inflater) {
        // With a null parent, the root is not attached anywhere and its layout parameters are not
        // resolved against a container.
        final View root = inflater.inflate(R.layout.dialog_rename, null, false);
        // Each lookup overwrites id, so after a failure it holds the id of the first missing view.
        int id;

        final AppCompatTextView cancelButton =
                (AppCompatTextView) ViewBindings.findChildViewById(root, id = R.id.btnCancel);
        if (cancelButton != null) {
            final AppCompatImageView clearButton =
                    (AppCompatImageView) ViewBindings.findChildViewById(root, id = R.id.btnClear);
            if (clearButton != null) {
                final AppCompatTextView doneButton =
                        (AppCompatTextView) ViewBindings.findChildViewById(root, id = R.id.btnDone);
                if (doneButton != null) {
                    // content is checked but not stored, yet removing it from the layout still
                    // makes inflate throw.
                    final ConstraintLayout content =
                            (ConstraintLayout) ViewBindings.findChildViewById(root, id = R.id.content);
                    if (content != null) {
                        final AppCompatTextView message =
                                (AppCompatTextView) ViewBindings.findChildViewById(root, id = R.id.message);
                        if (message != null) {
                            final AppCompatEditText renameInput =
                                    (AppCompatEditText) ViewBindings.findChildViewById(root,
                                            id = R.id.renameInput);
                            if (renameInput != null) {
                                // title is likewise required only for the check and has no field.
                                final AppCompatTextView title =
                                        (AppCompatTextView) ViewBindings.findChildViewById(root, id = R.id.title);
                                if (title != null) {
                                    return new RenameDialogBinding((ConstraintLayout) root,
                                            cancelButton, clearButton, doneButton, message,
                                            renameInput);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if btnDone is missing, the cancel and clear lookups succeed, id is
        // R.id.btnDone, and the message is the fixed prefix followed by that id's full resource
        // name.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
