/*
 * Abstract Hilt base for the merge-process screen, sitting between BaseFragment and
 * MergeProcessFragment. Attaching creates a context wrapper bound to the fragment component and
 * then injects dependencies once through the generated MergeProcessFragment injector. The wrapper
 * must be created before injection, which is why both onAttach paths call ensureComponentContext
 * first. The overridden getContext and onGetLayoutInflater expose that wrapper in place of the
 * host's context.
 */
package com.app.merge2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.dortalor.pdf.reader.base.BaseFragment;
import androidx.viewbinding.ViewBinding;
import com.dortalor.pdf.reader.presentation.merge.process.MergeProcessFragment;
import com.dortalor.pdf.reader.presentation.merge.process.MergeProcessFragment_GeneratedInjector;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltMergeProcessFragment<VB extends ViewBinding> extends BaseFragment<VB> {

    /**
     * Created once from the host context on first need and reused afterwards; onAttach(Activity)
     * compares its activity with the newly attached one.
     */
    private ContextWrapper componentContext;

    // Whether the getContext fix is disabled.
    private boolean disableGetContextFix;

    /**
     * Keeps injection to a single run even though both attach overloads call inject().
     */
    private boolean injected = false;

    public HiltMergeProcessFragment(kotlin.jvm.functions.Function3 fragmentArgs) {
        super(fragmentArgs);
    }

    public final void ensureComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // This flag is set in the same step as the wrapper, so it reads false whenever
            // componentContext is still null.
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // With no host and the flag false, for example before attach, null is returned. When the
        // flag is true, the previously built wrapper is returned regardless of the host.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public void inject() {
        if (!injected) {
            // Marked before injecting, so an exception from the injector leaves the fragment
            // marked injected. The casts fail with ClassCastException unless this object is a
            // MergeProcessFragment and the component implements
            // MergeProcessFragment_GeneratedInjector.
            injected = true;
            ((MergeProcessFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectMergeProcessFragment((MergeProcessFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // Runs before the wrapper is created or reused, so a re-attach to another activity is
        // rejected rather than keeping dependencies from the previous host.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater with a component wrapper makes every view inflated through it
        // resolve its context to this fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
