/*
 * Adds Hilt injection to a bottom-sheet dialog fragment. It lazily builds one fragment component
 * manager and wraps the fragment context so lookups reach that component. It then injects the
 * concrete DialogDenyPermission once the fragment attaches. Both attach paths call
 * initComponentContext before inject. getContext, the view model factory and the layout inflater
 * all route through the same component, so the fragment sees injected dependencies. inject assumes
 * the instance is a DialogDenyPermission.
 */
package com.ralrono.permission;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.dortalor.pdf.reader.base.BaseBottomSheetDialog;
import com.dortalor.pdf.reader.widget.bottom_sheet.pms.DialogDenyPermission;
import com.dortalor.pdf.reader.widget.bottom_sheet.pms.DialogDenyPermission_GeneratedInjector;
import kotlin.jvm.functions.Function3;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/* Hilt base of DialogDenyPermission: holds the fragment component and
 * injects the dialog when it is attached. */
public abstract class HiltBottomSheetDialog extends BaseBottomSheetDialog
        implements GeneratedComponentManagerHolder {
    private ContextWrapper componentContext;
    /**
     * Volatile so the double-checked locking in componentManager publishes a fully built manager
     * to other threads.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean disableGetContextFix;
    /**
     * Guards inject so that repeated onAttach calls inject only once.
     */
    private boolean injected = false;
    public HiltBottomSheetDialog(final Function3 args) {
        super(args);
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // The unsynchronized read avoids locking once the manager exists, and the second check
        // inside the lock stops two threads from each creating one.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // After detach, super.getContext() is null; unless the fix is disabled, this returns null
        // instead of the cached wrapper, so a detached fragment hands out no stale context.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        this.initComponentContext();
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this,
                super.getDefaultViewModelProviderFactory());
    }

    public final void initComponentContext() {
        if (this.componentContext == null) {
            // Created only once, with the fix flag read from the same base context; the wrapper
            // carries this fragment so its component can be found from the context.
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((DialogDenyPermission_GeneratedInjector) this.generatedComponent()).injectDialogDenyPermission((DialogDenyPermission) UnsafeCasts.<DialogDenyPermission>unsafeCast((Object) this));
        }
    }

    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        final ContextWrapper componentContext = this.componentContext;
        boolean sameActivity;
        // A fragment re-attached to a new activity would still hold a wrapper around the old one,
        // so checkState throws unless no wrapper exists yet or it points at this activity.
        if (componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity) {
            sameActivity = true;
        } else {
            sameActivity = false;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initComponentContext();
        this.inject();
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        this.initComponentContext();
        this.inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(final Bundle bundle) {
        final LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated here get a context wrapped around this fragment, so view-level injection
        // resolves against the fragment component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
}
