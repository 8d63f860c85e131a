/*
 * Gives the application a Hilt component manager, built over an AppComponentHolder wrapped around
 * this instance. It injects the PDFReaderApplication's members once, at the start of onCreate.
 * generatedComponent returns whatever that manager builds, and the code casts it to the generated
 * injector.
 */
package com.app.di2;

import com.core.base.BaseApplication;
import com.dortalor.pdf.reader.PDFReaderApplication;
import com.dortalor.pdf.reader.PDFReaderApplication_GeneratedInjector;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltBaseApplication extends BaseApplication implements GeneratedComponentManagerHolder {
    private boolean injected = false;
    private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new AppComponentHolder(this));

    @Override
    public final ApplicationComponentManager componentManager() {
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public void hiltInternalInject() {
        // The flag stops a repeated call from injecting twice. unsafeCast assumes the runtime
        // subclass is PDFReaderApplication.
        if (!injected) {
            injected = true;
            ((PDFReaderApplication_GeneratedInjector) generatedComponent()).injectPDFReaderApplication(UnsafeCasts.<PDFReaderApplication>unsafeCast(this));
        }
    }

    @Override
    public void onCreate() {
        // Injection runs before the base class's onCreate, so injected members are already set
        // when BaseApplication.onCreate runs.
        hiltInternalInject();
        super.onCreate();
    }
}
