/*
 * Hilt injection base for the unlock-PDF fragment, parallel to the document fragment base.
 * getContext serves a lazily created component wrapper, inflaters are rebound to a wrapper, and
 * attaching injects the concrete UnlockPdfFragment at most once. On both onAttach paths the
 * wrapper is created before injection.
 */
package com.ralrono.unlockpdf;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.dortalor.pdf.reader.base.BaseFragment;
import androidx.viewbinding.ViewBinding;
import com.dortalor.pdf.reader.presentation.unlock_pdf.UnlockPdfFragment;
import com.dortalor.pdf.reader.presentation.unlock_pdf.UnlockPdfFragment_GeneratedInjector;
import kotlin.jvm.functions.Function3;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class UnlockPdfFragmentBase<VB extends ViewBinding> extends BaseFragment<VB> {
    /**
     * Captured when the wrapper is built; true lets getContext return the wrapper after the base
     * context is lost.
     */
    private boolean disableGetContextFix;
    /**
     * Flipped before injecting, so repeated attach calls inject only once.
     */
    private boolean injected = false;
    private ContextWrapper componentContext;

    public UnlockPdfFragmentBase(Function3 args) {
        super(args);
    }

    /**
     * Idempotent after the first call: the wrapper and the flag stay fixed from the context seen
     * then.
     */
    public final void ensureComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // A null base context with the flag off means detached, and is reported as null rather
        // than as the wrapper.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public void inject() {
        if (!injected) {
            injected = true;
            ((UnlockPdfFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectUnlockPdfFragment((UnlockPdfFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContext;
        // Holds when no wrapper exists yet or when it resolves to this activity; reattaching to a
        // different activity throws IllegalStateException.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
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
        // The inflater is cloned with a wrapper around the original, so views it inflates see this
        // fragment's component.
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return layoutInflaterOnGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }
}
