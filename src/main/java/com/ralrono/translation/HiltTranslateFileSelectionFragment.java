/*
 * Adds Hilt injection to the translate file selection fragment on top of
 * SplitPdfSelectionFragment. On attach it checks the host activity, lazily wraps the host context
 * for getContext and the layout inflater, and injects once. Injection goes through the component
 * reached by casting this instance to GeneratedComponentManagerHolder, which this class does not
 * declare, so the runtime instance must implement that interface and be a
 * TranslateFileSelectionFragment.
 */
package com.ralrono.translation;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.dortalor.pdf.reader.presentation.split_pdf.SplitPdfSelectionFragment;
import com.dortalor.pdf.reader.presentation.translate.TranslateFileSelectionFragment;
import com.dortalor.pdf.reader.presentation.translate.TranslateFileSelectionFragment_GeneratedInjector;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltTranslateFileSelectionFragment extends SplitPdfSelectionFragment {
    private ContextWrapper componentContext;
    private boolean disableGetContextFix;
    private boolean injected = false;

    public final void ensureComponentContext5() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // While detached this returns null, unless the get-context fix is disabled. That flag is
        // set only when the wrapper is built, so it is false until then.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        ensureComponentContext5();
        return this.componentContext;
    }

    @Override
    public void inject() {
        // Both onAttach overloads call inject, and the androidx onAttach(Context) also reaches
        // onAttach(Activity), so this flag keeps injection to a single run.
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((TranslateFileSelectionFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectTranslateFileSelectionFragment((TranslateFileSelectionFragment) UnsafeCasts.unsafeCast(this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // A wrapper from an earlier attach must come from this same activity, or the state check
        // fails.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext5();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext5();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
}
