/*
 * Hilt injection base for the unlock-success screen, built on the merge success fragment. It
 * creates a component context wrapper lazily, serves it from getContext, rebinds inflaters to a
 * wrapper and injects the concrete UnlockPdfSuccessFragment at most once. On both onAttach paths
 * this happens only after the wrapper exists.
 */
package com.ralrono.unlockpdf;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.dortalor.pdf.reader.presentation.merge.process.MergeFileSuccessFragment;
import com.dortalor.pdf.reader.presentation.unlock_pdf.UnlockPdfSuccessFragment;
import com.dortalor.pdf.reader.presentation.unlock_pdf.UnlockPdfSuccessFragment_GeneratedInjector;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class UnlockPdfSuccessFragmentBase extends MergeFileSuccessFragment {
    /**
     * Fixed together with the wrapper; true keeps getContext returning the wrapper once the base
     * context is gone.
     */
    private boolean disableGetContextFix;
    private boolean injected = false;
    private ContextWrapper componentContext;

    /**
     * Builds the wrapper and reads the flag only when no wrapper exists yet.
     */
    public final void ensureComponentContext7() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // A detached fragment with the flag unset gets null, so callers receive no wrapper for a
        // fragment without a base context.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureComponentContext7();
        return componentContext;
    }

    @Override
    public void inject() {
        if (!injected) {
            // Set first, so the injector runs once per instance, however many attach calls arrive.
            injected = true;
            ((UnlockPdfSuccessFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectUnlockPdfSuccessFragment((UnlockPdfSuccessFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContext;
        // Rejects attaching to a second activity while the first wrapper is kept.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext7();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext7();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return layoutInflaterOnGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }
}
