/*
 * Wraps the activity_signature layout in a view-binding holder whose only field is its
 * ConstraintLayout root. inflate builds the layout with no parent and does no child lookups, so no
 * missing-view check happens here.
 */
package com.dortalor.pdf.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;

public final class PlainLayoutBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;

    public PlainLayoutBinding(ConstraintLayout recu) {
        this.rootLayout = recu;
    }

    @NonNull
    @Override
    public android.view.View getRoot() {
        return rootLayout;
    }

    /**
     * Inflates activity_signature, whose root holds the signature screens' nav host.
     */
    @NonNull
    public static PlainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // The cast requires the layout's top element to be a ConstraintLayout.
        return new PlainLayoutBinding((ConstraintLayout) inflater.inflate(R.layout.activity_signature, null, false));
    }
}
