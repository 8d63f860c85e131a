/*
 * Wraps a layout whose ConstraintLayout root holds a FragmentContainerView, giving typed access to
 * both. inflate builds the view tree with no parent and passes it to bind, which casts the root
 * and looks up the container by id.
 */
package com.dortalor.pdf.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import androidx.viewbinding.ViewBinding;
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;

public final class ContainerFragmentBinding implements ViewBinding {

    public final FragmentContainerView container;

    public final ConstraintLayout rootView;

    public ContainerFragmentBinding(ConstraintLayout rootView,
            FragmentContainerView container) {
        this.rootView = rootView;
        this.container = container;
    }


    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Inflates activity_protect_pdf.xml without a parent.
     */
    public static ContainerFragmentBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_protect_pdf, null, false));
    }

    /**
     * The lookup is not checked: if no view has R.id.container the field is null, and a root that
     * is not a ConstraintLayout throws ClassCastException.
     */
    public static ContainerFragmentBinding bind(View rootView) {
        return new ContainerFragmentBinding((ConstraintLayout) rootView,
                (FragmentContainerView) rootView.findViewById(R.id.container));
    }
}
