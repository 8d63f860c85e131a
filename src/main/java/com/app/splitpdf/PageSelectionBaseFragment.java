/*
 * Connects the page selection fragment to its Hilt component. On attach it creates a
 * component-aware wrapper around the host context and then injects dependencies once. getContext
 * and the layout inflater both hand out wrappers tied to this fragment, so lookups from the
 * fragment and from its inflated views go through the component. The wrapper is built on first
 * need and then kept, and a second attach must come from the same activity.
 */
package com.app.splitpdf;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.dortalor.pdf.reader.base.BaseFragment;
import androidx.viewbinding.ViewBinding;
import com.dortalor.pdf.reader.presentation.split_pdf.PageSelectionFragment;
import com.dortalor.pdf.reader.presentation.split_pdf.PageSelectionFragment_GeneratedInjector;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base class that injects {@link PageSelectionFragment}.
 */
public abstract class PageSelectionBaseFragment<VB extends ViewBinding> extends BaseFragment<VB> {

    /**
     * Null until ensureComponentContext first runs, then reused for the life of the fragment.
     */
    private ContextWrapper componentContext;
    /**
     * Read once, together with the wrapper; when true, getContext keeps returning the wrapper even
     * after the host context is gone.
     */
    private boolean disableGetContextFix;
    /**
     * Both onAttach overloads call inject, and this flag makes every call after the first do
     * nothing.
     */
    private boolean injected = false;

    public PageSelectionBaseFragment(kotlin.jvm.functions.Function3 arg) {
        super(arg);
    }

    /**
     * Only the first call builds the wrapper and reads the flag, so later calls keep the first
     * host context even if it has changed.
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
        // Once the fragment is detached the base context is null, and unless the fix is disabled
        // the caller gets null rather than a wrapper around the old host.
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
            // The double cast requires this object to hold a component that exposes the page
            // selection injector; any other type throws ClassCastException here.
            PageSelectionFragment_GeneratedInjector pageSelectionFragment_GeneratedInjector = ((PageSelectionFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent());
            pageSelectionFragment_GeneratedInjector.injectPageSelectionFragment((PageSelectionFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        boolean z = true;
        // If a wrapper already exists, the new activity must be the one it wraps; reattaching to a
        // different activity fails the state check.
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            z = false;
        }
        Preconditions.checkState(z, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // The wrapper is built before injection, and on later attaches both steps are no-ops.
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
        // The inflater is cloned with a wrapper tied to this fragment, so inflated views see that
        // wrapper instead of the bare host context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
}
