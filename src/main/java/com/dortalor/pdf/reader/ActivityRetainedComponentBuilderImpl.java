/*
 * Builds the activity-retained level. The builder is created with the singleton-level object and
 * must receive a SavedStateHandleHolder. build() then makes a new ActivityRetainedComponent2 from
 * that singleton-level object. Each build() call creates a fresh instance and does not reuse an
 * earlier one.
 */
package com.dortalor.pdf.reader;

import com.app.di2.SingletonComponent2;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.internal.Preconditions;

public final class ActivityRetainedComponentBuilderImpl implements PDFReaderApplication_HiltComponents$ActivityRetainedC.Builder {
    public final SingletonComponent2 applicationContextModule;

    public SavedStateHandleHolder savedStateHandleHolder;

    public ActivityRetainedComponentBuilderImpl(SingletonComponent2 applicationContextModule) {
        this.applicationContextModule = applicationContextModule;
    }

    @Override
    public final ActivityRetainedComponentBuilder savedStateHandleHolder(
            SavedStateHandleHolder savedStateHandleHolder) {
        // Refuses null here with a NullPointerException. Returning this lets the holder call be
        // chained straight into build().
        this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
        return this;
    }

    @Override
    public final ActivityRetainedComponent build() {
        // Fails with IllegalStateException if savedStateHandleHolder() was skipped.
        Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
        return new com.app.di2.ActivityRetainedComponent2(applicationContextModule);
    }
}
