/*
 * Hilt wiring for the settings fragment. It works like the bookmark sheet's, except that the
 * component is obtained by casting this fragment to the component holder. On attach it wraps the
 * base context once, records whether Hilt's getContext fix is disabled, and injects the fragment
 * once; after that, getContext and layout inflation hand out the wrapped context.
 */
package com.zalratec.setting;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.dortalor.pdf.reader.base.BaseFragment;
import com.dortalor.pdf.reader.databinding.FragmentSettingBinding;
import com.dortalor.pdf.reader.presentation.setting.SettingFragment;
import com.dortalor.pdf.reader.presentation.setting.SettingFragment_GeneratedInjector;
import kotlin.jvm.functions.Function3;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class BaseSettingFragment extends BaseFragment<FragmentSettingBinding> {
    private ContextWrapper componentContext;
    private boolean disableGetContextFix;
    private boolean injected = false;

    public BaseSettingFragment(Function3 args) {
        super(args);
    }

    public final void ensureComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // After detach, super.getContext() is null. With the fix enabled, the fragment then
        // reports no context instead of returning the wrapper kept from its last attach.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        } else {
            ensureComponentContext();
            return this.componentContext;
        }
    }

    @Override
    public void inject() {
        // Returns early after the first call, so the two onAttach overloads inject only once.
        if (this.injected) {
            return;
        }

        this.injected = true;

        // The casts require the concrete fragment to be both a GeneratedComponentManagerHolder and
        // a SettingFragment.
        SettingFragment_GeneratedInjector injector = (SettingFragment_GeneratedInjector)
                ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent();

        injector.injectSettingFragment((SettingFragment) UnsafeCasts.unsafeCast(this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;

        // A wrapper kept from an earlier attach must belong to this activity. Re-attaching to a
        // different activity fails this state check.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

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
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated for this fragment get the Hilt context wrapper as their context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }
}
