/*
 * Builds fragment-level components. The builder is created with the singleton-level,
 * activity-retained and activity-level objects and takes the Fragment through fragment(). build()
 * then passes all four into a new FragmentComponentImpl. The three parents are final and only the
 * fragment is set later, so fragment() must be called before build().
 */
package com.dortalor.pdf.reader;

import androidx.fragment.app.Fragment;

import com.app.di2.SingletonComponent2;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.internal.Preconditions;

public final class FragmentComponentBuilderImpl implements PDFReaderApplication_HiltComponents$FragmentC.Builder {
    public final SingletonComponent2 applicationContextModule;

    public final com.app.di2.ActivityRetainedComponent2 singletonCImpl;

    public final ActivityComponentImpl activityCImpl;

    public Fragment fragment;

    public FragmentComponentBuilderImpl(SingletonComponent2 applicationContextModule,
            com.app.di2.ActivityRetainedComponent2 singletonCImpl,
            ActivityComponentImpl activityCImpl) {
        this.applicationContextModule = applicationContextModule;
        this.singletonCImpl = singletonCImpl;
        this.activityCImpl = activityCImpl;
    }

    @Override
    public final FragmentComponentBuilder fragment(Fragment fragment) {
        // A null fragment fails here with NullPointerException rather than later inside the
        // component.
        this.fragment = Preconditions.checkNotNull(fragment);
        return this;
    }

    @Override
    public final FragmentComponent build() {
        // Throws IllegalStateException naming Fragment when fragment() was not called.
        Preconditions.checkBuilderRequirement(fragment, Fragment.class);
        return new com.app.di2.FragmentComponentImpl(applicationContextModule, singletonCImpl, activityCImpl, fragment);
    }
}
