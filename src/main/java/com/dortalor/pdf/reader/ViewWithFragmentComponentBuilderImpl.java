/*
 * Builds view-with-fragment components. view() stores a non-null View, and build() checks that it
 * was set and then returns a new FragmentViewComponent.
 */
package com.dortalor.pdf.reader;

import android.view.View;

import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.internal.Preconditions;

public final class ViewWithFragmentComponentBuilderImpl implements PDFReaderApplication_HiltComponents$ViewWithFragmentC.Builder {
    public View view;

    @Override
    public final ViewWithFragmentComponentBuilder view(View view) {
        // Null throws NullPointerException; otherwise the view is stored and the builder is
        // returned for chaining.
        this.view = Preconditions.checkNotNull(view);
        return this;
    }

    @Override
    public final ViewWithFragmentComponent build() {
        Preconditions.checkBuilderRequirement(view, View.class);
        return new com.app.di2.FragmentViewComponent();
    }
}
