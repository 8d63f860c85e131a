/*
 * Base class for BillingFragment that gives the fragment a Hilt component context and injects its
 * members. On attach it wraps the host context once and then injects, guarded so injection happens
 * once. getContext returns the wrapper instead of the raw host context. The layout inflater is
 * cloned into a wrapper as well, so views inflated here see the same component.
 */
package com.billing.hi;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.dortalor.pdf.reader.base.BaseFragment;
import com.dortalor.pdf.reader.presentation.premium.billing.BillingFragment;
import com.dortalor.pdf.reader.presentation.premium.billing.BillingFragment_GeneratedInjector;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class BillingFragmentBase<VB extends ViewBinding> extends BaseFragment<VB> {
    /**
     * Built on the first attach and then reused for the fragment's lifetime; it stays null until
     * then.
     */
    private ContextWrapper componentContext;
    /**
     * Read from the host context when the wrapper is built. It decides whether getContext may
     * return the wrapper after detach.
     */
    private boolean disableGetContextFix;
    private boolean injected = false;

    public BillingFragmentBase(kotlin.jvm.functions.Function3 n) {
        super(n);
    }

    /**
     * Only the first call, while the wrapper is null, builds anything. Later calls keep the first
     * wrapper even if the host context has changed.
     */
    public final void initComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // When detached, getContext returns null unless the fix is disabled. With the fix disabled
        // it returns the stored wrapper, which is still null if the fragment was never attached.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        this.initComponentContext();
        return this.componentContext;
    }

    @Override
    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((BillingFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this))
                    .generatedComponent()).injectBillingFragment((BillingFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext;
        // Throws IllegalStateException when a retained fragment is attached to a different
        // activity, because the stored wrapper still points at the first one.
        Preconditions.checkState(componentContext == null
                || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // The wrapper is built before inject runs.
        this.initComponentContext();
        this.inject();
    }

    @Override
    public void onAttach(Context context) {
        // This overload builds the wrapper and injects but skips the different-activity check.
        super.onAttach(context);
        this.initComponentContext();
        this.inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned into a context wrapped for this fragment.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }
}
