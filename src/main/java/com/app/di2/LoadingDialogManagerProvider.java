/*
 * Provider that builds a new LoadingDialogManager on every get, bound to the fragment the
 * FragmentComponentImpl holds at call time; it does no caching itself.
 */
package com.app.di2;

import com.dortalor.pdf.reader.base.LoadingDialogManager;

import dagger.internal.Provider;

public final class LoadingDialogManagerProvider implements Provider {

    public final FragmentComponentImpl factoryModule;

    public LoadingDialogManagerProvider(FragmentComponentImpl factoryModule) {
        this.factoryModule = factoryModule;
    }

    @Override
    public final Object get() {
        return new LoadingDialogManager(factoryModule.fragment);
    }
}
