/*
 * Base of HomeFragment that ties Hilt injection to the fragment lifecycle. On attach it builds a
 * component context wrapper once, then injects HomeFragment through its generated injector.
 * getContext and onGetLayoutInflater hand out wrapped contexts, so lookups and inflated views
 * reach the fragment's component. Both onAttach overloads call ensureComponentContext before
 * inject. The Activity overload first checks that the fragment is not being attached to a
 * different activity.
 */
package com.app.home;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import kotlin.jvm.functions.Function3;
import com.dortalor.pdf.reader.base.BaseFragment;
import com.dortalor.pdf.reader.presentation.home.HomeFragment;
import com.dortalor.pdf.reader.presentation.home.HomeFragment_GeneratedInjector;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class InjectableFragment extends BaseFragment<com.dortalor.pdf.reader.databinding.FragmentHomeBinding> {

    /**
     * Both onAttach overloads call inject, so this flag limits field injection to one run per
     * instance.
     */
    private boolean injected = false;

    private ContextWrapper componentContext;
    /**
     * Set from the Hilt flag together with the wrapper; while false, getContext returns null once
     * the fragment has no host context.
     */
    private boolean disableGetContextFix;

    public InjectableFragment(Function3 args) {
        super(args);
    }

    // Lazily creates the Hilt component context wrapper
    public final void ensureComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public android.content.Context getContext() {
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
            // The casts hold only if this instance is a Hilt component holder whose component
            // implements HomeFragment_GeneratedInjector.
            HomeFragment_GeneratedInjector injector = (HomeFragment_GeneratedInjector)
                    ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this))
                            .generatedComponent();
            injector.injectHomeFragment((HomeFragment) UnsafeCasts.<Object>unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        ContextWrapper wrapper = this.componentContext;
        boolean sameActivity = true;
        // A wrapper already built for another activity fails the state check with the message
        // below.
        if (wrapper != null && FragmentComponentManager.findActivity(wrapper) != activity) {
            sameActivity = false;
        }
        Preconditions.checkState(sameActivity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        ensureComponentContext();
        inject();
    }

    @Override
    public void onAttach(android.content.Context context) {
        super.onAttach(context);
        ensureComponentContext();
        inject();
    }

    /**
     * Wraps the inflater with a component context so Hilt-injected views can be inflated.
     */
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // A fresh wrapper is built around the inflater on each call; componentContext is not
        // reused here.
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
