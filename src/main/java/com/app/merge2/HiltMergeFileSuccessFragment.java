/*
 * Abstract base for the merge-success screen that connects a BaseFragment to Hilt. On attach it
 * builds a component-scoped context wrapper, then asks the generated injector to fill in the
 * MergeFileSuccessFragment's dependencies. Inside both onAttach overloads the wrapper must exist
 * before inject() runs, and inject() does its work at most once per instance. getContext() and the
 * layout inflater hand out the wrapper rather than the raw host context, so lookups and inflated
 * views see the fragment component.
 */
package com.app.merge2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.dortalor.pdf.reader.base.BaseFragment;
import androidx.viewbinding.ViewBinding;
import com.dortalor.pdf.reader.presentation.merge.process.MergeFileSuccessFragment;
import com.dortalor.pdf.reader.presentation.merge.process.MergeFileSuccessFragment_GeneratedInjector;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltMergeFileSuccessFragment<VB extends ViewBinding> extends BaseFragment<VB> {

    /**
     * Built lazily by ensureComponentContext from the host context and then kept; stays null until
     * the first attach or the first getContext call with a host present.
     */
    private ContextWrapper componentContext;

    // Whether the getContext fix is disabled.
    private boolean disableGetContextFix;

    /**
     * Guards inject(), because both onAttach overloads call it and the injector must run only
     * once.
     */
    private boolean injected = false;

    public HiltMergeFileSuccessFragment(kotlin.jvm.functions.Function3 fragmentArgs) {
        super(fragmentArgs);
    }

    public final void ensureComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read only together with creating the wrapper, so this flag is false until
            // ensureComponentContext has run at least once.
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Before attach the host context is null and the flag is still false, so callers get null
        // rather than a wrapper around nothing. Once the flag is true and a wrapper exists, the
        // stored wrapper is returned even when the host context is gone.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public void inject() {
        if (!injected) {
            // The flag is set before the injector call, so a failing injection is not retried on a
            // later attach. The cast chain requires this instance to be a MergeFileSuccessFragment
            // and the generated component to implement the matching injector, or a
            // ClassCastException results.
            injected = true;
            ((MergeFileSuccessFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectMergeFileSuccessFragment((MergeFileSuccessFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // Checked before ensureComponentContext: a second attach whose existing wrapper resolves
        // to a different activity fails the state check instead of silently reusing a component
        // from the old host.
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
        // The inflater is cloned over a component wrapper, so views inflated for this fragment get
        // a context tied to its component and not only the activity.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
