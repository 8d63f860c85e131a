/*
 * Hilt base for the language bottom sheet that also owns its component manager. The manager is
 * created lazily with double-checked locking, and generatedComponent and inject both go through
 * it. Attaching builds a context wrapper and then injects once. getContext, the layout inflater
 * and the default view model factory are all routed through Hilt.
 */
package com.garmedor.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import kotlin.jvm.functions.Function3;
import androidx.lifecycle.ViewModelProvider;
import com.dortalor.pdf.reader.base.BaseBottomSheetDialog;
import com.dortalor.pdf.reader.databinding.DialogSelectLanguageBinding;
import com.dortalor.pdf.reader.presentation.language.SelectLanguageBottomSheet;
import com.dortalor.pdf.reader.presentation.language.SelectLanguageBottomSheet_GeneratedInjector;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class SelectLanguageBottomSheetBase extends BaseBottomSheetDialog<DialogSelectLanguageBinding> implements GeneratedComponentManagerHolder {
    private ContextWrapper componentContext;
    /**
     * volatile makes the manager built inside the lock fully visible to threads that read it on
     * the unlocked fast path.
     */
    private volatile FragmentComponentManager componentManager;
    private boolean disableGetContextFix;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    public SelectLanguageBottomSheetBase(Function3 args) {
        super(args);
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // The unlocked check skips locking once the manager exists. The second check inside the
        // lock stops two racing threads from both creating one.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * A creation hook that componentManager calls at most once, while holding the lock.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // When detached, this returns null unless the flag disables that, in which case the
        // retained wrapper is returned.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initComponentContext();
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The base factory is wrapped in Hilt's fragment factory, so view models requested through
        // this sheet's default factory can be built by Hilt.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initComponentContext() {
        // The wrapper and the get-context flag are set only on the first call, from the context
        // current at that time.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void inject() {
        if (this.injected) {
            return;
        }
        // Marking injected first means a repeated attach returns early instead of injecting the
        // sheet twice.
        this.injected = true;
        ((SelectLanguageBottomSheet_GeneratedInjector) generatedComponent()).injectSelectLanguageBottomSheet((SelectLanguageBottomSheet) UnsafeCasts.unsafeCast(this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // This passes when no wrapper exists yet, and it fails if a re-attach supplies a different
        // activity from the one the wrapper was made from.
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
        // The clone wraps the context so views inflated for the sheet can resolve its bindings.
        return layoutInflaterOnGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }
}
