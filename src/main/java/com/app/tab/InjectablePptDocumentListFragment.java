/*
 * Injects TabPptListFragment through its Hilt-generated injector and hands out a context tied to
 * this fragment's component. Each onAttach overload calls super first, then builds the wrapper
 * from super.getContext(), then injects, so the wrapper exists before injection runs. getContext
 * and onGetLayoutInflater both hand out contexts wrapped for this fragment.
 */
package com.app.tab;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.dortalor.pdf.reader.presentation.document.DocumentListFragment;
import com.dortalor.pdf.reader.presentation.document.tab.TabPptListFragment;
import com.dortalor.pdf.reader.presentation.document.tab.TabPptListFragment_GeneratedInjector;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base for TabPptListFragment: gives it the component context and injects it once, on first attach.
 */
public abstract class InjectablePptDocumentListFragment extends DocumentListFragment {
    private ContextWrapper componentContext;
    /**
     * Set in the same step as componentContext, so it can be true only when a wrapper already
     * exists.
     */
    private boolean disableGetContextFix;
    private boolean injected = false;

    public final void ensureComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // While detached it returns null; with the flag set, the wrapper from the first attach is
        // returned instead.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }

    @Override
    public void inject() {
        // Stays true for the fragment's lifetime, so a second onAttach call or a later reattach
        // does not inject again.
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((TabPptListFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectTabPptListFragment((TabPptListFragment) UnsafeCasts.unsafeCast(this));
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // A reattach passes only when its activity is the one the existing wrapper was built from.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Inflated views get a context wrapped for this fragment, reaching its component rather
        // than only the activity's.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
