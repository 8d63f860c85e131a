/*
 * Hilt base for BRLanguageFragment that supplies a component-aware context and performs field
 * injection once. Each onAttach overload first builds a context wrapper from the host context and
 * then injects through the generated component. getContext and onGetLayoutInflater hand out that
 * wrapper, so views inflated by the fragment see the Hilt context. The injected flag stops a
 * second attach from injecting again.
 */
package com.garmedor.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import kotlin.jvm.functions.Function3;
import com.dortalor.pdf.binding.LanguageFragmentBinding;
import com.dortalor.pdf.reader.base.BaseFragment;
import com.dortalor.pdf.reader.presentation.language.BRLanguageFragment;
import com.dortalor.pdf.reader.presentation.language.BRLanguageFragment_GeneratedInjector;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class BRLanguageFragmentBase extends BaseFragment<LanguageFragmentBinding> {
    private ContextWrapper componentContext;
    private boolean disableGetContextFix;
    private boolean injected = false;

    public BRLanguageFragmentBase(Function3 args) {
        super(args);
    }

    public final void initComponentContext() {
        // The wrapper is built only once. Later attaches keep the first wrapper, and the
        // get-context flag is read from the host context at that same moment.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // While detached, the base context is null, so this returns null unless the flag disables
        // that behaviour, in which case the retained wrapper is returned.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initComponentContext();
        return this.componentContext;
    }

    @Override
    public void inject() {
        if (this.injected) {
            return;
        }
        // The flag is set before injecting, so a re-entrant or repeated call skips the generated
        // injector.
        this.injected = true;
        ((BRLanguageFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectBRLanguageFragment((BRLanguageFragment) UnsafeCasts.unsafeCast(this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // The first attach passes because the wrapper is still null. A later attach fails if its
        // activity differs from the one the existing wrapper was built from.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned around a Hilt wrapper so that views it inflates can resolve
        // fragment-scoped bindings.
        return layoutInflaterOnGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }
}
