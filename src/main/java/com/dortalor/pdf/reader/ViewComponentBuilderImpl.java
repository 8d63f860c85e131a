/*
 * Builds view-level components. The builder stores the singleton-level object passed to its
 * constructor and requires a non-null View through view(). build() then returns a new
 * ViewComponentInjector made from that singleton-level object.
 */
package com.dortalor.pdf.reader;

import android.view.View;

import com.app.di2.SingletonComponent2;

import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.internal.Preconditions;

public final class ViewComponentBuilderImpl implements PDFReaderApplication_HiltComponents$ViewC.Builder {
    public final SingletonComponent2 applicationContextModule;

    public View view;

    public ViewComponentBuilderImpl(SingletonComponent2 applicationContextModule,
            com.app.di2.ActivityRetainedComponent2 singletonCImpl,
            ActivityComponentImpl activityCImpl) {
        this.applicationContextModule = applicationContextModule;
    }

    @Override
    public final ViewComponentBuilder view(View view) {
        // Rejects null with NullPointerException, so build() fails only when view() was never
        // called.
        this.view = Preconditions.checkNotNull(view);
        return this;
    }

    @Override
    public final ViewComponent build() {
        // Throws IllegalStateException naming View if no view was supplied.
        Preconditions.checkBuilderRequirement(view, View.class);
        return new com.app.di2.ViewComponentInjector(applicationContextModule);
    }
}
