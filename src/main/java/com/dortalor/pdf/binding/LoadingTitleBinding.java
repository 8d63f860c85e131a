/*
 * Binds the simple loading layout: inflate builds it without a parent, requires one title view,
 * and returns that view with the root for the caller to attach.
 */
package com.dortalor.pdf.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;

public final class LoadingTitleBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final AppCompatTextView titleView;

    public LoadingTitleBinding(ConstraintLayout recu, AppCompatTextView titleView) {
        this.rootLayout = recu;
        this.titleView = titleView;
    }

    @NonNull
    public static LoadingTitleBinding inflate(@NonNull LayoutInflater inflater) {
        View recu = inflater.inflate(R.layout.layout_loading, null, false);
        
        int id = R.id.title;
        AppCompatTextView titleView = (AppCompatTextView) ViewBindings.findChildViewById(recu, id);
        // A missing title fails at once with a NullPointerException naming the id, instead of
        // returning a holder with a null field.
        if (titleView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(recu.getResources().getResourceName(id)));
        }

        // The root must be a ConstraintLayout, or the cast throws.
        return new LoadingTitleBinding((ConstraintLayout) recu, titleView);
    }

    @NonNull
    @Override
    public android.view.View getRoot() {
        return rootLayout;
    }
}
