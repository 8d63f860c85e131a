/*
 * Connects the split PDF selection fragment to its Hilt component. When the fragment attaches, it
 * builds a component-aware wrapper around the host context and then injects the fragment's
 * dependencies once. getContext and onGetLayoutInflater both return wrappers tied to this
 * fragment, so lookups from the fragment or its views go through the component. The wrapper is
 * created once and kept, and a later attach must come from the same activity.
 */
package com.app.splitpdf;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.dortalor.pdf.reader.base.BaseFragment;
import androidx.viewbinding.ViewBinding;
import com.dortalor.pdf.reader.presentation.split_pdf.SplitPdfSelectionFragment;
import com.dortalor.pdf.reader.presentation.split_pdf.SplitPdfSelectionFragment_GeneratedInjector;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base class that injects {@link SplitPdfSelectionFragment}.
 */
public abstract class SplitPdfSelectionBaseFragment<VB extends ViewBinding> extends BaseFragment<VB> {

    /**
     * Created on first use by ensureComponentContext and reused afterwards; null before the first
     * attach.
     */
    private ContextWrapper componentContext;
    /**
     * Read once with the wrapper; when true, getContext returns the wrapper even after the
     * fragment has lost its host.
     */
    private boolean disableGetContextFix;
    /**
     * Stops the second onAttach path, or any later call, from injecting again.
     */
    private boolean injected = false;

    public SplitPdfSelectionBaseFragment(kotlin.jvm.functions.Function3 arg) {
        super(arg);
    }

    /**
     * The first call fixes both the wrapper and the flag, and a changed host context is not picked
     * up later.
     */
    public final void ensureComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(
                    super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // While detached the base context is null, and unless the fix is disabled the caller gets
        // null rather than a wrapper around a stale host.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }

    @Override
    public void inject() {
        if (!this.injected) {
            this.injected = true;
            // Requires this object to hold a component that exposes the selection injector; any
            // other type throws ClassCastException.
            SplitPdfSelectionFragment_GeneratedInjector splitPdfSelectionFragment_GeneratedInjector = ((SplitPdfSelectionFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent());
            splitPdfSelectionFragment_GeneratedInjector.injectSplitPdfSelectionFragment((SplitPdfSelectionFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        boolean z = true;
        // An existing wrapper must belong to the activity now attaching, and a different one fails
        // the state check.
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            z = false;
        }
        Preconditions.checkState(z, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // The wrapper comes first and injection second, and both are no-ops after the first
        // attach.
        ensureComponentContext();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated through the cloned inflater see a wrapper tied to this fragment rather
        // than the plain host context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
}
