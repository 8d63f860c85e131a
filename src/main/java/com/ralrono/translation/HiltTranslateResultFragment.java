/*
 * Adds Hilt injection to the translate result fragment on top of MergeFileSuccessFragment. On
 * attach it checks the host activity, lazily wraps the host context for getContext and the layout
 * inflater, and injects once. Injection goes through the component found by casting this instance
 * to GeneratedComponentManagerHolder, which this class does not declare, so the runtime instance
 * must implement it and be a TranslateResultFragment.
 */
package com.ralrono.translation;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.dortalor.pdf.reader.presentation.merge.process.MergeFileSuccessFragment;
import com.dortalor.pdf.reader.presentation.translate.TranslateResultFragment;
import com.dortalor.pdf.reader.presentation.translate.TranslateResultFragment_GeneratedInjector;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltTranslateResultFragment extends MergeFileSuccessFragment {
    private ContextWrapper componentContext;
    private boolean disableGetContextFix;
    private boolean injected = false;

    public final void ensureComponentContext6() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Returns null while detached, unless the get-context fix is disabled. That flag is set
        // only when the wrapper is first built.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        ensureComponentContext6();
        return this.componentContext;
    }

    @Override
    public void inject() {
        // The androidx onAttach(Context) also reaches onAttach(Activity), so both overloads call
        // inject; the flag keeps injection to a single run.
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((TranslateResultFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectTranslateResultFragment((TranslateResultFragment) UnsafeCasts.unsafeCast(this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // A wrapper from an earlier attach must come from this same activity, or the state check
        // fails.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext6();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext6();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
}
