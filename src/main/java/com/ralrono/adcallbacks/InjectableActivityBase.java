/*
 * Adds Hilt injection to an activity built on BaseActivity. A lazily created
 * ActivityComponentManager supplies the generated component, and inject casts that component to
 * the SampleBaseActivity injector to fill this instance once. The constructor registers an
 * InjectListener for when the context becomes available. onCreate attaches the saved-state holder,
 * and onDestroy clears it. Subclasses must be SampleBaseActivity instances, since both the
 * listener and inject cast this to that type.
 */
package com.ralrono.adcallbacks;

import android.os.Bundle;

import com.dortalor.pdf.reader.bridge.InjectListener;
import com.dortalor.pdf.reader.base.SampleBaseActivity;
import com.dortalor.pdf.reader.base.SampleBaseActivity_GeneratedInjector;
import com.dortalor.pdfreader.activity.BaseActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class InjectableActivityBase extends BaseActivity implements GeneratedComponentManagerHolder {
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;
    private SavedStateHandleHolder savedStateHandleHolder;

    /**
     * The cast to SampleBaseActivity runs during construction, so a subclass that is not a
     * SampleBaseActivity fails at once.
     */
    public InjectableActivityBase() {
        addOnContextAvailableListener(new InjectListener((SampleBaseActivity) this, 21));
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // This is double-checked locking. The volatile field lets the unlocked read skip the lock
        // once the manager exists, and the second check inside the lock stops two threads from
        // each creating a manager.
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

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * The injected flag turns repeat calls into no-ops, so only the first call reaches the
     * generated injector.
     */
    public void inject() {
        if (!injected) {
            injected = true;
            ((SampleBaseActivity_GeneratedInjector) generatedComponent()).injectSampleBaseActivity((SampleBaseActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The holder is fetched only when the application is a generated component manager.
        // Otherwise savedStateHandleHolder stays null and onDestroy skips the clear.
        if (getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            this.savedStateHandleHolder = savedStateHandleHolder;
            // An invalid holder is given this activity's default view-model creation extras.
            if (savedStateHandleHolder.isInvalid()) {
                this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder savedStateHandleHolder = this.savedStateHandleHolder;
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }
}
