/*
 * Adds Hilt injection to a LifecycleService. A lazily created ServiceComponentManager supplies the
 * generated component, which inject casts to the BaseService injector to fill this instance.
 * onCreate injects before calling super.onCreate, so injected fields are set before the
 * superclass's creation work runs. The injected flag limits injection to a single time.
 */
package com.ralrono.adcallbacks;

import com.dortalor.pdf.reader.base.BaseService;
import com.dortalor.pdf.reader.base.BaseService_GeneratedInjector;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class InjectableServiceBase extends androidx.lifecycle.LifecycleService implements GeneratedComponentManagerHolder {
    private volatile ServiceComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    @Override
    public final ServiceComponentManager componentManager() {
        // Double-checked locking with the volatile field makes the manager a single instance even
        // when several threads race to create it.
        if (componentManager == null) {
            Object componentManagerLock;
            componentManagerLock = this.componentManagerLock;
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public ServiceComponentManager createComponentManager() {
        return new ServiceComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public void inject() {
        if (!injected) {
            injected = true;
            ((BaseService_GeneratedInjector) generatedComponent()).injectBaseService((BaseService) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onCreate() {
        // Injection must come first: swapping these two lines would run super.onCreate before any
        // fields are injected.
        inject();
        super.onCreate();
    }
}
