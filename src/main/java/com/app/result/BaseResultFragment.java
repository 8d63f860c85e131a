/*
 * Attaching builds the Hilt component context once through ensureComponentContext3 and then calls
 * inject, which casts this to ScanResultFragment and injects it only the first time. getContext
 * returns that wrapper instead of the base context. onGetLayoutInflater clones the inflater into a
 * new wrapper so that inflated views see the fragment's component.
 */
package com.app.result;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.dortalor.pdf.reader.presentation.merge.process.MergeFileSuccessFragment;
import com.dortalor.pdf.reader.presentation.scan.ScanResultFragment;
import com.dortalor.pdf.reader.presentation.scan.ScanResultFragment_GeneratedInjector;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base class that injects {@link ScanResultFragment}.
 */
public abstract class BaseResultFragment extends MergeFileSuccessFragment {

    private ContextWrapper componentContext;
    private boolean disableGetContextFix;
    /**
     * Set before injecting, so a second onAttach skips the injection.
     */
    private boolean injected = false;

    public final void ensureComponentContext3() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read from the same base context as the wrapper and never read again, so later
            // getContext calls keep the first answer.
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Null while detached, unless the flag was read as disabled; then the kept wrapper still
        // comes back.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        ensureComponentContext3();
        return this.componentContext;
    }

    @Override
    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ScanResultFragment_GeneratedInjector injector = ((ScanResultFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent());
            injector.injectScanResultFragment((ScanResultFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        boolean z = true;
        // A wrapper made under one activity fails the check when the fragment attaches to another,
        // since its component would not match.
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            z = false;
        }
        Preconditions.checkState(z, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext3();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        // Unlike the Activity overload, this path makes no activity check before wrapping and
        // injecting.
        super.onAttach(context);
        ensureComponentContext3();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
}
