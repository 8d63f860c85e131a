/*
 * Activity-retained dependency scope that hangs off a SingletonComponent2. It creates its
 * lifecycle provider in the constructor. Every activity component builder it creates receives both
 * this component and the parent singleton component, so activity components can reach both scopes.
 */
package com.app.di2;

import com.dortalor.pdf.reader.ActivityComponentBuilderImpl;
import com.dortalor.pdf.reader.PDFReaderApplication_HiltComponents$ActivityRetainedC;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

public final class ActivityRetainedComponent2 extends PDFReaderApplication_HiltComponents$ActivityRetainedC {

    public final ActivityRetainedComponent2 self = this;

    public Provider<Object> lifecycleProvider;

    public final SingletonComponent2 singletonComponent;

    public ActivityRetainedComponent2(SingletonComponent2 singletonComponent) {
        this.singletonComponent = singletonComponent;
        initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
        // DoubleCheck caches the first result, so every getActivityRetainedLifecycle call on this
        // component returns the same lifecycle object.
        this.lifecycleProvider = DoubleCheck.provider(new ActivityRetainedLifecycleProvider());
    }

    @Override
    public final ActivityComponentBuilder activityComponentBuilder() {
        return new ActivityComponentBuilderImpl(self.singletonComponent, self);
    }

    @Override
    public final ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return (ActivityRetainedLifecycle) lifecycleProvider.get();
    }
}
