/*
 * Adds Hilt injection to a bottom-sheet dialog fragment bound to FragmentDialogWelcomeBackBinding.
 * On attach it wraps the fragment's context in a component-aware ContextWrapper, then injects the
 * fragment once through the generated component. getContext and the layout inflater hand out that
 * wrapper, so lookups and inflated views see the component. The component manager is created
 * lazily under a lock, and ViewModels come from Hilt's fragment factory.
 */
package com.tallator.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.dortalor.pdf.reader.base.BaseBottomSheetDialog;
import com.dortalor.pdf.reader.presentation.welcome_back.DialogWelcomeBackFragment;
import com.dortalor.pdf.reader.presentation.welcome_back.DialogWelcomeBackFragment_GeneratedInjector;
import kotlin.jvm.functions.Function3;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltBottomSheetDialog extends BaseBottomSheetDialog<com.dortalor.pdf.reader.databinding.FragmentDialogWelcomeBackBinding> implements GeneratedComponentManagerHolder {

    /** The fragment component manager, lazily created. */
    private volatile FragmentComponentManager componentManager;

    /** Lock used to guard the componentManager. */
    private final Object componentManagerLock = new Object();

    /**
     * Stays null until ensureContextWrapper first runs, then is reused for the life of the
     * instance. This means the wrapper is built only once.
     */
    private ContextWrapper componentContext;

    /**
     * Read from Hilt's flag when the wrapper is created. While false, getContext returns null once
     * the base context is gone instead of returning the stale wrapper.
     */
    private boolean disableGetContextFix;

    /**
     * Guards inject so that repeated or overlapping onAttach calls inject the fragment only once.
     */
    private boolean injected = false;


    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking. The outer test skips the lock once the manager exists, and the
        // inner test stops two threads that both saw null from each building one. The volatile
        // field lets readers outside the lock see a fully built manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * componentManager calls this at most once per instance. Because it is public and not final, a
     * subclass can return a different manager.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // For example, with the base context null and the flag false, this returns null as a
        // detached fragment should. With the flag true it falls through and returns the wrapper.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureContextWrapper();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the inherited factory in Hilt's fragment factory, so ViewModels created through it
        // can receive dependencies from the component.
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Only the first call builds the wrapper and reads the flag; later calls do nothing. It must
     * first run while super.getContext() is non-null, which is why both onAttach overrides call it
     * after super.onAttach.
     */
    public final void ensureContextWrapper() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void inject() {
        if (!injected) {
            // The flag is set before the injector is called, so a nested call made during
            // injection returns early instead of injecting twice.
            injected = true;
            ((DialogWelcomeBackFragment_GeneratedInjector) this.generatedComponent())
                    .injectDialogWelcomeBackFragment((DialogWelcomeBackFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedActivity = componentContext;
        // If a wrapper exists from an earlier attach, its activity must be the one now attaching.
        // Otherwise checkState throws IllegalStateException, because the wrapper is never rebuilt
        // and would keep pointing at the old activity.
        Preconditions.checkState(
                wrappedActivity == null
                        || FragmentComponentManager.findActivity(wrappedActivity) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // Injection runs after the wrapper exists, so generatedComponent can reach the component
        // through the attached context.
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
        // The inflater is cloned with a wrapper around it, so views inflated for this dialog get a
        // context that can reach the fragment's component.
        ContextWrapper contextWrapper =
                FragmentComponentManager.createContextWrapper(inflater, this);
        return inflater.cloneInContext(contextWrapper);
    }


    /**
     * The Function3 goes straight to BaseBottomSheetDialog; this class never reads it.
     */
    public HiltBottomSheetDialog(Function3 args) {
        super(args);
    }
}
