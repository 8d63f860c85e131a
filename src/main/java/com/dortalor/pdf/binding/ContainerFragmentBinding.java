package com.dortalor.pdf.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for a ConstraintLayout root that hosts fragments in container.
 */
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
}
