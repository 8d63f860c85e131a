/*
 * Wires a rating bottom-sheet dialog into Hilt dependency injection. On attach, the fragment's
 * context is wrapped so Hilt lookups resolve against this fragment, and then the Hilt component
 * injects the concrete sheet once. The component manager is created lazily and shared by
 * generatedComponent, inject and the layout inflater wrapping. ensureComponentContext must run
 * while the fragment has a host context, because the wrapper is built from that context. View
 * models come from Hilt's fragment factory, which falls back to the inherited default factory.
 */
package com.app.rate;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import kotlin.jvm.functions.Function3;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;
import com.dortalor.pdf.reader.base.BaseBottomSheetDialog;
import com.dortalor.pdf.reader.widget.bottom_sheet.rate.RatingBottomSheet_GeneratedInjector;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class RatingBottomSheetBase<VB extends ViewBinding> extends BaseBottomSheetDialog<VB> implements GeneratedComponentManagerHolder {

    /**
     * Built once from the host context and then returned by every later getContext call; stays
     * null until the fragment first has a host.
     */
    private ContextWrapper componentContext;
    private boolean disableGetContextFix;
    /**
     * Marked volatile so the unlocked first check in componentManager sees a fully built instance.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Stops a second onAttach from injecting members again.
     */
    private boolean injected = false;

    public RatingBottomSheetBase(Function3 fragmentArgs) {
        super(fragmentArgs);
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the outer check skips the lock once the manager is set, and the
        // inner check stops two threads that both saw null from each building a manager.
        if (componentManager == null) {
            Object obj;
            obj = this.componentManagerLock;
            synchronized (obj) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }

        return componentManager;
    }

    /**
     * Left overridable; componentManager stores its result, so it runs once per instance.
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
        // With no host context, null is returned unless Hilt's flag has turned this fix off; in
        // that case the stored wrapper, or one made now, is returned.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        } else {
            ensureComponentContext();
            return componentContext;
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory wraps the inherited default, so view models are created with
        // Hilt support.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureComponentContext() {
        if (componentContext == null) {
            // Both fields are set together and only on the first call, so the flag keeps the value
            // read from the first host context.
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void inject() {
        if (!injected) {
            // The flag is set before injecting, so a call made again while injection is running
            // returns at once.
            this.injected = true;
            ((RatingBottomSheet_GeneratedInjector) generatedComponent()).injectRatingBottomSheet(UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // Rejects a reattach to a different activity: an existing wrapper must belong to the
        // activity now passed in, and on the first attach the wrapper is null, so the check
        // passes.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // As in the activity overload, the wrapper is built before inject runs; this overload does
        // not check for a different host.
        ensureComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned with a Hilt wrapper, so views inflated for this sheet resolve
        // through this fragment.
        return layoutInflaterOnGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }

}
