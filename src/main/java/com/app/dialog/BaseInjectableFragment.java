/*
 * Gives a dialog fragment Hilt dependency injection. The component manager is created lazily, and
 * the fragment's Context and LayoutInflater are wrapped so that lookups resolve through that
 * component. On either onAttach overload, the fragment first builds its context wrapper and then
 * injects itself once. The injection cast targets SplitFileDialog, so only that subclass can be
 * injected.
 */
package com.app.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.ralrono.adcallbacks.BaseDialogFragment;
import com.dortalor.pdf.reader.widget.dialog.SplitFileDialog;
import com.dortalor.pdf.reader.widget.dialog.SplitFileDialog_GeneratedInjector;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class BaseInjectableFragment<B extends androidx.viewbinding.ViewBinding> extends BaseDialogFragment<B> implements GeneratedComponentManagerHolder {

    private ContextWrapper componentContext;
    private boolean disableGetContextFix;
    /**
     * Volatile so that a fully built manager written under the lock is visible to threads that
     * read it without locking.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the lock is taken only while no manager exists, and the null
        // check is repeated inside so two threads cannot each create a manager.
        if (componentManager == null) {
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

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Before attach, super returns null, so null is returned unless the Hilt flag disabled
        // this behavior. The flag is only read once the wrapper has been built, so until then it
        // stays false.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureContextWrapper();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Runs at most once, because later calls see a non-null wrapper. It must run while
     * super.getContext() is non-null, which onAttach guarantees.
     */
    public final void ensureContextWrapper() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * The flag makes injection happen at most once, even though both onAttach overloads, or
     * repeated attaches, call this method.
     */
    public void inject() {
        if (!injected) {
            injected = true;
            ((SplitFileDialog_GeneratedInjector) generatedComponent()).injectSplitFileDialog((SplitFileDialog) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Rejects a second attach to a different Activity than the one the existing wrapper holds.
        // The first attach passes because no wrapper exists yet.
        Preconditions.checkState(
                componentContext == null
                        || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureContextWrapper();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater with a Hilt-wrapped context, so views inflated for this fragment
        // resolve dependencies through the fragment component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

}
