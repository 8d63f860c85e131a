/*
 * Base for the suggest-function fragment that connects it to Hilt: each attach path first ensures
 * a component-backed wrapper of the host context exists, then injects the fragment through the
 * generated SuggestFunctionFragment injector. The wrapper is created once and is what getContext
 * returns, and onGetLayoutInflater clones the inflater onto a separate wrapper of its own.
 */
package com.ralrono.vi;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.dortalor.pdf.reader.base.BaseFragment;
import com.dortalor.pdf.reader.presentation.splash.SuggestFunctionFragment;
import com.dortalor.pdf.reader.presentation.splash.SuggestFunctionFragment_GeneratedInjector;
import kotlin.jvm.functions.Function3;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltSuggestFunctionFragment extends BaseFragment<com.dortalor.pdf.reader.databinding.FragmentSuggestFunctionBinding> {
    private boolean disableGetContextFix;
    private ContextWrapper componentContext;
    private boolean injected = false;

    public HiltSuggestFunctionFragment(Function3 args) {
        super(args);
    }

    /**
     * The wrapper and the flag are both taken from the host context seen on the first call; later
     * calls change nothing.
     */
    public final void ensureComponent() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // A detached fragment reports null here unless the flag was set by an earlier
        // ensureComponent call; the flag starts false.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureComponent();
        return componentContext;
    }

    /**
     * Injects this fragment's dependencies once.
     */
    @Override
    public void inject() {
        if (!injected) {
            // Flipped before injecting, so a second onAttach or direct call skips the injector
            // entirely.
            injected = true;
            ((SuggestFunctionFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this))
                    .generatedComponent())
                    .injectSuggestFunctionFragment((SuggestFunctionFragment) UnsafeCasts.<Object>unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext;
        // Allowed to attach again only to the activity the stored wrapper already belongs to; a
        // different activity makes checkState throw.
        Preconditions.checkState(
                componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponent();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponent();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning onto a wrapper gives every view inflated for this fragment a context bound to
        // its component.
        return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
    }
}
