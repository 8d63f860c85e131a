/*
 * Builds view-model-level components and is created with the singleton-level and activity-retained
 * objects. Both savedStateHandle() and viewModelLifecycle() must be called with non-null values,
 * in either order, before build(). build() then creates a ViewModelComponentImpl from the two
 * parents and the saved state handle.
 */
package com.dortalor.pdf.reader;

import com.app.di2.SingletonComponent2;
import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.internal.Preconditions;

public final class ViewModelComponentBuilderImpl implements PDFReaderApplication_HiltComponents$ViewModelC.Builder {
    public final SingletonComponent2 applicationContextModule;

    public final com.app.di2.ActivityRetainedComponent2 singletonCImpl;

    public SavedStateHandle savedStateHandle;

    public ViewModelLifecycle viewModelLifecycle;

    public ViewModelComponentBuilderImpl(SingletonComponent2 applicationContextModule,
            com.app.di2.ActivityRetainedComponent2 singletonCImpl) {
        this.applicationContextModule = applicationContextModule;
        this.singletonCImpl = singletonCImpl;
    }

    @Override
    public final ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
        // Each setter throws NullPointerException on null and returns this, so the two calls can
        // be chained.
        this.savedStateHandle = Preconditions.checkNotNull(handle);
        return this;
    }

    @Override
    public final ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
        this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
        return this;
    }

    @Override
    public final ViewModelComponent build() {
        // The two checks run in this order, so if both values are missing the
        // IllegalStateException names SavedStateHandle first.
        Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
        Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
        return new ViewModelComponentImpl(applicationContextModule, singletonCImpl, savedStateHandle);
    }
}
