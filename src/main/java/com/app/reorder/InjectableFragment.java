/*
 * Base fragment that sets up Hilt injection. It wraps the host context in a component context
 * wrapper, injects members once on attach, and makes layout inflation use a wrapped context.
 * Subclasses pass their binding inflater up to BaseFragment and must be ReOrderPageFragment
 * instances, because inject() casts this to that type.
 */
package com.app.reorder;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.dortalor.pdf.reader.base.BaseFragment;
import androidx.viewbinding.ViewBinding;
import com.dortalor.pdf.reader.presentation.image_to_pdf.reorder.ReOrderPageFragment;
import com.dortalor.pdf.reader.presentation.image_to_pdf.reorder.ReOrderPageFragment_GeneratedInjector;
import kotlin.jvm.functions.Function3;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class InjectableFragment<VB extends ViewBinding> extends BaseFragment<VB> {
    /**
     * Wrapper created lazily and then returned by getContext in place of the raw host context.
     */
    private ContextWrapper componentContext;
    /**
     * Read from the host context when the wrapper is created. When it is true, getContext keeps
     * returning the wrapper after the fragment detaches.
     */
    private boolean disableGetContextFix;
    /**
     * Makes inject run its body only on the first attach.
     */
    private boolean injected = false;

    public InjectableFragment(Function3 bindingInflater) {
        super(bindingInflater);
    }

    public final void ensureComponentContext() {
        // Both fields are set together only once; later calls do nothing even if the host context
        // has changed.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // After detach, super.getContext() is null, and unless the fix is disabled, null is
        // returned instead of the old wrapper.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }

    @Override
    public void inject() {
        if (!this.injected) {
            // The flag is set before the cast, and the cast throws ClassCastException if this is
            // not a ReOrderPageFragment.
            this.injected = true;
            ((ReOrderPageFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectReOrderPageFragment((ReOrderPageFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // Rejects a second attach to a different activity, because the existing wrapper still
        // refers to the first one.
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
        // The inflater is cloned with a new wrapper built around it, so views inflated for this
        // fragment use the fragment's component context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
