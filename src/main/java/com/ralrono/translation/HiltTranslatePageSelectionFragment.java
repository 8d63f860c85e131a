/*
 * Adds Hilt injection to the translate page selection fragment on top of PageSelectionFragment. On
 * attach it checks the host activity, lazily wraps the host context for getContext and the layout
 * inflater, and injects once. Injection goes through the component reached by casting this
 * instance to GeneratedComponentManagerHolder, which this class does not declare, so the runtime
 * instance must implement it and be a TranslatePageSelectionFragment.
 */
package com.ralrono.translation;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.dortalor.pdf.reader.presentation.split_pdf.PageSelectionFragment;
import com.dortalor.pdf.reader.presentation.translate.TranslatePageSelectionFragment;
import com.dortalor.pdf.reader.presentation.translate.TranslatePageSelectionFragment_GeneratedInjector;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltTranslatePageSelectionFragment extends PageSelectionFragment {
    private ContextWrapper componentContext;
    private boolean disableGetContextFix;
    private boolean injected = false;

    /**
     * Builds the wrapper at most once and reads the get-context flag at the same moment from the
     * unwrapped context.
     */
    private void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Returns null while detached, unless the get-context fix is disabled. That flag stays
        // false until the wrapper has been built.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public void inject() {
        // The androidx onAttach(Context) also calls onAttach(Activity), so inject can be reached
        // twice; the flag keeps injection to one run.
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((TranslatePageSelectionFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectTranslatePageSelectionFragment((TranslatePageSelectionFragment) UnsafeCasts.unsafeCast(this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // A wrapper from an earlier attach must come from this same activity, or the state check
        // fails.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
}
