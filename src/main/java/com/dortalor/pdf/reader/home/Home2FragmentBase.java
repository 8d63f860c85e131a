/*
 * Hilt base for the home fragment: it wraps the fragment's framework context in a component-aware
 * ContextWrapper, injects dependencies when attached, and hands that wrapper out from getContext
 * and to the layout inflater. onAttach builds the wrapper lazily and then injects, so getContext
 * and inject depend on onAttach having run. The injected flag stops a second attach from injecting
 * again.
 */
package com.dortalor.pdf.reader.home;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.dortalor.pdf.reader.base.BaseFragment;
import com.dortalor.pdf.reader.presentation.home_2.Home2Fragment;
import com.dortalor.pdf.reader.presentation.home_2.Home2Fragment_GeneratedInjector;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Home2FragmentBase extends BaseFragment<com.dortalor.pdf.reader.databinding.FragmentHome2Binding> {
    /**
     * Built on first need and then kept, so later calls return the same instance.
     */
    private ContextWrapper componentContext;
    /**
     * Read once, when the wrapper is built; when true, getContext keeps returning the cached
     * wrapper even after the framework context becomes null.
     */
    private boolean disableGetContextFix;
    private boolean injected = false;

    public Home2FragmentBase(kotlin.jvm.functions.Function3 fragmentArgs) {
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
        // A null framework context means the fragment is not attached; with the fix enabled, this
        // returns null, as Fragment normally does.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }

    @Override
    public void inject() {
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((Home2Fragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectHome2Fragment((Home2Fragment) UnsafeCasts.unsafeCast(this));
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // An existing wrapper must belong to the activity now being attached; a different activity
        // fails Preconditions.checkState with an IllegalStateException.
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
        // Cloning the inflater into a component-aware context lets views inflated for this
        // fragment reach its Hilt component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
}
