/*
 * Gives the recent/favorite screen Hilt injection. On attach it wraps the host context in a Hilt
 * component context, then injects the fragment through its Hilt injector exactly once. getContext
 * and the layout inflater both hand out that wrapped context, so views and dependencies resolve
 * against the fragment's component. The wrapper is built lazily and reused. A reattach to a
 * different activity fails a state check instead of silently swapping contexts.
 */
package com.app.recent;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import kotlin.jvm.functions.Function3;
import com.dortalor.pdf.reader.base.BaseFragment;
import com.dortalor.pdf.reader.presentation.recent_favorite.RecentFavoriteFragment;
import com.dortalor.pdf.reader.presentation.recent_favorite.RecentFavoriteFragment_GeneratedInjector;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * A fragment base class with Hilt injection support for {@link RecentFavoriteFragment}.
 */
public abstract class BaseHiltFragment extends BaseFragment<com.dortalor.pdf.reader.databinding.FragmentRecentFavoriteBinding> {
    /**
     * Null until the first initComponentContext call, then kept for the fragment's lifetime.
     */
    private ContextWrapper componentContext;
    /**
     * Read from the host context at the same moment the wrapper is built.
     */
    private boolean disableGetContextFix;
    /**
     * Both onAttach overloads call inject, so this flag turns any second call into a no-op.
     */
    private boolean injected = false;

    public BaseHiltFragment(Function3 args) {
        super(args);
    }

    public final void initComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // With the fix active, a detached fragment reports null; with it disabled, the wrapper
        // built earlier is still returned.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    @Override
    public void inject() {
        if (!injected) {
            // The flag is set before injecting, so a reentrant call cannot inject twice.
            injected = true;
            ((RecentFavoriteFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this))
                    .generatedComponent())
                    .injectRecentFavoriteFragment((RecentFavoriteFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext;
        // If a wrapper already exists, its activity must be the one being attached, otherwise
        // checkState throws with the given message.
        Preconditions.checkState(componentContext == null
                || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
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
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned around the wrapped context so views it inflates can reach the
        // fragment's Hilt component.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }
}
