/*
 * Gives OnboardFragment its Hilt wiring: attaching creates a component context around the host
 * once and injects the fragment a single time. Callers of getContext and inflated views receive
 * that wrapper instead of the raw host context. The wrapper must therefore exist first, and
 * ensureComponentContext makes sure of that at each entry point.
 */
package com.dortalor.pdf.reader.lambdas;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import kotlin.jvm.functions.Function3;
import com.dortalor.pdf.reader.base.BaseFragment;
import com.dortalor.pdf.reader.presentation.onboard.OnboardFragment;
import com.dortalor.pdf.reader.presentation.onboard.OnboardFragment_GeneratedInjector;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class OnboardFragmentBase extends BaseFragment {
    public OnboardFragmentBase(Function3 fragmentArgs) {
        super(fragmentArgs);
    }

    private ContextWrapper componentContext;
    private boolean disableGetContextFix;
    private boolean injected = false;

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // After detach the host context is null, so this returns null, unless the flag recorded
        // with the wrapper disables that behavior; then the old wrapper is returned.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // Reattaching to a different activity while a wrapper already exists fails checkState with
        // IllegalStateException.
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
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Layouts inflated by this fragment get a component-aware context rather than the bare
        // host context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public final void ensureComponentContext() {
        // The wrapper and the fix flag are both set once, from the first host context seen.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void inject() {
        // onAttach(Context) and onAttach(Activity) both reach this method; the guard makes
        // injection happen only on the first call.
        if (!this.injected) {
            this.injected = true;
            ((OnboardFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectOnboardFragment((OnboardFragment) UnsafeCasts.unsafeCast(this));
        }
    }
}
