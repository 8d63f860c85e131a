/*
 * Base fragment that wires the protect-PDF fragment into Hilt. On attach it builds a context
 * wrapper tied to the fragment's component and then injects once. getContext() returns that
 * wrapper, and onGetLayoutInflater clones the inflater into a similar wrapper, so both code and
 * inflated views in the fragment resolve through the component context.
 */
package com.app.protectpdf;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.dortalor.pdf.reader.base.BaseFragment;
import androidx.viewbinding.ViewBinding;
import com.dortalor.pdf.reader.presentation.protect_pdf.ProtectPDFFragment;
import com.dortalor.pdf.reader.presentation.protect_pdf.ProtectPDFFragment_GeneratedInjector;
import kotlin.jvm.functions.Function3;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class ProtectPdfFragmentBase<VB extends ViewBinding> extends BaseFragment<VB> {
    /**
     * Null until the first attach, then kept and reused afterwards.
     */
    private ContextWrapper componentContext;
    private boolean disableGetContextFix;
    private boolean injected = false;

    public ProtectPdfFragmentBase(Function3 fragmentArgs) {
        super(fragmentArgs);
    }

    /**
     * Needs super.getContext() to be non-null, so it only works once the fragment is attached;
     * later calls reuse the first wrapper and flag.
     */
    public final void ensureComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Before the first attach this returns null, because the flag starts false. After a detach
        // it returns null unless the fix was read as disabled, in which case the stored wrapper
        // comes back even while detached.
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
            ((ProtectPDFFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectProtectPDFFragment((ProtectPDFFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // Only the Activity variant checks that an existing wrapper belongs to this same activity,
        // so reattaching to a different activity fails this state check.
        Preconditions.checkState(contextWrapper == null
                || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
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
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The clone makes views inflated for this fragment receive the component wrapper as their
        // context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
}
