/*
 * Gives the summary result fragment Hilt support on top of BaseFragment. When attached, it creates
 * a component context wrapper, injects fields once, and then returns that wrapper from getContext
 * and through the layout inflater. Injection uses the generated SummaryResultFragment injector, so
 * the concrete subclass must be SummaryResultFragment.
 */
package com.app.summary;

import androidx.viewbinding.ViewBinding;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.dortalor.pdf.reader.base.BaseFragment;
import com.dortalor.pdf.reader.presentation.summary.SummaryResultFragment;
import com.dortalor.pdf.reader.presentation.summary.SummaryResultFragment_GeneratedInjector;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltSummaryResultFragment<VB extends ViewBinding> extends BaseFragment<VB> {
    /**
     * Created on demand by ensureComponentContext and kept until the fragment is discarded.
     */
    private ContextWrapper componentContext;
    /**
     * Captured with the wrapper; when true, getContext keeps returning the wrapper after the
     * fragment detaches.
     */
    private boolean disableGetContextFix;
    /**
     * Keeps inject from running more than once.
     */
    private boolean injected = false;

    /**
     * The function is passed straight to BaseFragment unchanged.
     */
    public HiltSummaryResultFragment(kotlin.jvm.functions.Function3 fragmentArgs) {
        super(fragmentArgs);
    }

    public final void ensureComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // Without a base context this returns null unless the fix flag is set, so a detached
        // fragment normally gets null.
        if (super.getContext() != null || this.disableGetContextFix) {
            ensureComponentContext();
            return this.componentContext;
        }
        return null;
    }

    @Override
    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((SummaryResultFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectSummaryResultFragment((SummaryResultFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Attaching again to a different activity than the existing wrapper belongs to throws
        // IllegalStateException.
        Preconditions.checkState(this.componentContext == null || FragmentComponentManager.findActivity(this.componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        // The wrapper is built before inject, in the same order as the Activity overload.
        ensureComponentContext();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The cloned inflater carries the component-aware wrapper, so layouts inflated for this
        // fragment see that context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
