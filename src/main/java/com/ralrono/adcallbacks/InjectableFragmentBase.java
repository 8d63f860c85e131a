/*
 * Adds Hilt injection to a fragment that must be a SampleBaseFragment. A lazily built
 * FragmentComponentManager supplies the component. Both onAttach overloads wrap the host context
 * and then inject once. getContext returns that wrapper instead of the raw context, and
 * onGetLayoutInflater clones the inflater onto a new wrapper from FragmentComponentManager. The
 * wrapper is created at most once per instance, and the Activity overload refuses to attach to a
 * different activity later.
 */
package com.ralrono.adcallbacks;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.dortalor.pdf.reader.base.SampleBaseFragment;
import com.dortalor.pdf.reader.base.SampleBaseFragment_GeneratedInjector;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class InjectableFragmentBase extends androidx.fragment.app.Fragment implements GeneratedComponentManagerHolder {
    private ContextWrapper componentContext;
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean disableGetContextFix;
    private boolean injected = false;

    @Override
    public final FragmentComponentManager componentManager() {
        // Uses double-checked locking on a volatile field, so the manager is created once even
        // when several threads race here.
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

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * Runs only while componentContext is null, so the wrapper and the fix flag keep their first
     * values. It reads super.getContext so that it does not call back into the overridden
     * getContext.
     */
    public final void initContextWrapper() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Before attach, super.getContext is null. With the fix enabled (flag false) this returns
        // null. With the fix disabled it falls through and returns the wrapper from
        // initContextWrapper.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initContextWrapper();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * The injected flag limits injection to the first call, so the second onAttach path does not
     * inject again.
     */
    public void inject() {
        if (!injected) {
            injected = true;
            ((SampleBaseFragment_GeneratedInjector) generatedComponent()).injectSampleBaseFragment((SampleBaseFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        boolean sameActivity = false;
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContext;
        // A first attach, with no wrapper yet, passes. A later attach passes only when the
        // wrapper's activity is this same activity. Otherwise checkState throws with the message
        // below.
        if (contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity) {
            sameActivity = true;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
}
