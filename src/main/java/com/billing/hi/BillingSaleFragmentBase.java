/*
 * Base class for BillingSaleFragment that supplies a Hilt-wrapped context and performs member
 * injection on attach. The first attach wraps the host context; inject then runs once, guarded by
 * a flag. getContext hands out the wrapper, and the layout inflater is cloned into a wrapped
 * context, so lookups from views and from the fragment reach the same component.
 */
package com.billing.hi;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.dortalor.pdf.reader.base.BaseFragment;
import com.dortalor.pdf.reader.presentation.premium.billing.BillingSaleFragment;
import com.dortalor.pdf.reader.presentation.premium.billing.BillingSaleFragment_GeneratedInjector;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class BillingSaleFragmentBase<VB extends ViewBinding> extends BaseFragment<VB> {
    /**
     * Null until the first attach, then kept for the fragment's lifetime and never rebuilt.
     */
    private ContextWrapper componentContext;
    /**
     * Captured from the host context with the wrapper. It controls whether getContext still
     * returns the wrapper after detach.
     */
    private boolean disableGetContextFix;
    private boolean injected = false;

    public BillingSaleFragmentBase(kotlin.jvm.functions.Function3 n) {
        super(n);
    }

    /**
     * Idempotent: it builds the wrapper only while the field is null, so later host contexts are
     * ignored.
     */
    public final void initComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Detached with the fix enabled, this returns null. With the fix disabled, it returns
        // whatever wrapper is stored, possibly null.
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
            ((BillingSaleFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this))
                    .generatedComponent()).injectBillingSaleFragment((BillingSaleFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext;
        // Throws IllegalStateException if a retained fragment is reattached to a different
        // activity than the one its wrapper holds.
        Preconditions.checkState(componentContext == null
                || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // The context wrapper is built before injection runs.
        this.initComponentContext();
        this.inject();
    }

    @Override
    public void onAttach(Context context) {
        // Unlike the Activity overload, this one does not check for a different activity.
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
