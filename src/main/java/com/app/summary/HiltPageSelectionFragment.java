/*
 * Adds Hilt support to a page-selection fragment. On attach it wraps the host context in a
 * component context and then runs field injection once; it hands out that wrapper from getContext
 * and through its layout inflater. Injection goes through the generated injector for
 * SummaryPageSelectionFragment, so the concrete fragment must be that class.
 */
package com.app.summary;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.dortalor.pdf.reader.presentation.split_pdf.PageSelectionFragment;
import com.dortalor.pdf.reader.presentation.summary.SummaryPageSelectionFragment;
import com.dortalor.pdf.reader.presentation.summary.SummaryPageSelectionFragment_GeneratedInjector;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltPageSelectionFragment extends PageSelectionFragment {
    /**
     * Created on the first attach or getContext call once a base context exists, and never reset
     * in this class.
     */
    private ContextWrapper componentContext;
    /**
     * Read only when the wrapper is created; when true, getContext keeps returning the wrapper
     * even after the fragment is detached.
     */
    private boolean disableGetContextFix;
    /**
     * Guards inject so that a second onAttach does not inject again.
     */
    private boolean injected = false;

    private void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // While super.getContext() is null this returns null unless the fix flag was set, so a
        // detached fragment normally reports no context.
        if (super.getContext() != null || this.disableGetContextFix) {
            initializeComponentContext();
            return this.componentContext;
        }
        return null;
    }

    @Override
    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((SummaryPageSelectionFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectSummaryPageSelectionFragment((SummaryPageSelectionFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws IllegalStateException if the fragment is attached again to a different activity
        // than the one its existing wrapper was built for.
        Preconditions.checkState(this.componentContext == null || FragmentComponentManager.findActivity(this.componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        // The wrapper is built before inject, in the same order as the Activity overload.
        initializeComponentContext();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned onto a component-aware wrapper, so views inflated for this
        // fragment get that context rather than the plain one.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
