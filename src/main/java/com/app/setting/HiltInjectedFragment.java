/*
 * Base fragment for the second settings screen that supplies a component-aware context and runs
 * dependency injection once when the fragment attaches. Both onAttach overloads create the wrapped
 * context on first need and then call inject, which a flag guards so a second attach does not
 * inject again. getContext and onGetLayoutInflater hand out the wrapped context, so code that
 * reads the fragment's context or inflates its views sees the component context.
 */
package com.app.setting;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.dortalor.pdf.reader.base.BaseFragment;
import com.dortalor.pdf.reader.presentation.setting_2.SettingFragment2;
import com.dortalor.pdf.reader.presentation.setting_2.SettingFragment2_GeneratedInjector;
import kotlin.jvm.functions.Function3;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltInjectedFragment extends BaseFragment<com.dortalor.pdf.reader.databinding.FragmentSetting2Binding> {
    /**
     * Created lazily by ensureComponentContext and reused afterwards; it stays null until the
     * first attach or context request.
     */
    private ContextWrapper componentContext;
    /**
     * Stays false until ensureComponentContext reads the flag from the host context at the same
     * moment the wrapper is built.
     */
    private boolean disableGetContextFix;
    private boolean injected = false;

    public HiltInjectedFragment(Function3 fragmentArgs) {
        super(fragmentArgs);
    }


    public final void ensureComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        inject();
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContext2 = this.componentContext;
        // Fails with IllegalStateException when a wrapper already exists and belongs to a
        // different activity, which happens when one instance is attached to a second activity.
        Preconditions.checkState(componentContext2 == null || FragmentComponentManager.findActivity(componentContext2) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        inject();
    }


    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater into a component context wrapper, so views inflated for this
        // fragment resolve against that context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }


    @Override
    public Context getContext() {
        // Returns null once the fragment has no host, unless the fix is disabled, in which case
        // the wrapper path below is taken anyway.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }

    @Override
    public void inject() {
        // The flag makes inject run its body only once, so both attach paths can call it safely in
        // sequence.
        if (!this.injected) {
            // Set before injecting; the cast to SettingFragment2 means any other subclass throws
            // ClassCastException here.
            this.injected = true;
            ((SettingFragment2_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectSettingFragment2((SettingFragment2) UnsafeCasts.unsafeCast(this));
        }
    }
}
