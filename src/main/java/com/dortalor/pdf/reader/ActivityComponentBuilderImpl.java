/*
 * Collects the one Activity that a new activity-level component needs, then builds an
 * ActivityComponentImpl from the two parent objects handed in at construction. Callers must call
 * activity() before build(). The two parents stay fixed for the builder's lifetime, and the
 * activity field is its only mutable state.
 */
package com.dortalor.pdf.reader;

import android.app.Activity;

import com.app.di2.SingletonComponent2;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.internal.Preconditions;

public final class ActivityComponentBuilderImpl implements PDFReaderApplication_HiltComponents$ActivityC.Builder {
    public final SingletonComponent2 applicationContextModule;

    public final com.app.di2.ActivityRetainedComponent2 singletonCImpl;

    public Activity activity;

    public ActivityComponentBuilderImpl(SingletonComponent2 applicationContextModule,
            com.app.di2.ActivityRetainedComponent2 singletonCImpl) {
        this.applicationContextModule = applicationContextModule;
        this.singletonCImpl = singletonCImpl;
    }

    @Override
    public final ActivityComponentBuilder activity(Activity activity) {
        // Rejects null at once with a NullPointerException, so build() can fail only when
        // activity() was never called.
        this.activity = Preconditions.checkNotNull(activity);
        return this;
    }

    @Override
    public final ActivityComponent build() {
        // Throws IllegalStateException naming Activity if activity() was not called first.
        Preconditions.checkBuilderRequirement(activity, Activity.class);
        return new ActivityComponentImpl(applicationContextModule, singletonCImpl);
    }
}
