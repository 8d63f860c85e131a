/*
 * Holds the views of an edit-text form: a title, a close icon, label and hint text, an input
 * field, error text and a save action under a ConstraintLayout root. There is no inflate or bind
 * here, so callers find the views and hand them to the constructor, and getRoot returns the root.
 */
package com.dortalor.pdf.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class EditTextFormBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout root;
    public final AppCompatTextView titleText;
    public final AppCompatImageView closeIcon;
    public final AppCompatTextView labelText;
    public final AppCompatTextView hintText;
    public final AppCompatEditText inputField;
    /**
     * errorText is typed as a plain TextView, unlike the AppCompat text fields, so a caller may
     * pass any TextView here.
     */
    public final TextView errorText;
    public final AppCompatTextView saveText;

    public EditTextFormBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView titleText, @NonNull AppCompatImageView closeIcon,
                               @NonNull AppCompatTextView labelText, @NonNull AppCompatTextView hintText, @NonNull AppCompatEditText inputField,
                               @NonNull TextView errorText, @NonNull AppCompatTextView saveText) {
        this.root = rootView;
        this.titleText = titleText;
        this.closeIcon = closeIcon;
        this.labelText = labelText;
        this.hintText = hintText;
        this.inputField = inputField;
        this.errorText = errorText;
        this.saveText = saveText;
    }

    @Override
    public final View getRoot() {
        return root;
    }

}
