/*
 * Base for SetAppDefaultBottomSheet that supplies Hilt's fragment plumbing. A lazily built
 * FragmentComponentManager provides the generated component. A context wrapper, built on first
 * attach, is returned by getContext and used when cloning the layout inflater. Both onAttach
 * overloads build that wrapper and then inject members once, and the view model factory is routed
 * through Hilt's fragment factory.
 */
package com.dortalor.pdf.reader.setdefault;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.dortalor.pdf.reader.base.BaseBottomSheetDialog;
import com.dortalor.pdf.reader.widget.bottom_sheet.set_app_default.SetAppDefaultBottomSheet;
import com.dortalor.pdf.reader.widget.bottom_sheet.set_app_default.SetAppDefaultBottomSheet_GeneratedInjector;
import kotlin.jvm.functions.Function3;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class InjectableSetDefaultBottomSheet extends BaseBottomSheetDialog<com.dortalor.pdf.reader.databinding.BottomSheetSetAppDefaultBinding> implements GeneratedComponentManagerHolder {
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private ContextWrapper componentContext;
    private boolean disableGetContextFix;

    public InjectableSetDefaultBottomSheet(Function3 listener) {
        super(listener);
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    /**
     * Overridable hook that componentManager calls at most once per instance.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the volatile field lets later callers skip the lock, and the
        // second null check under the lock stops two threads from each creating a manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    @Override
    public Context getContext() {
        // Before attach the base context is null and the flag is still false, so null is returned
        // instead of a wrapper around a null context.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    public final void initComponentContext() {
        // Built only once; the flag is read from the same base context at that moment and then
        // governs getContext's null check.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContext;
        // Fails when a wrapper already exists for a different activity, so the sheet cannot be
        // re-attached to a new activity.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper)
                        == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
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
        // Cloning with the component wrapper makes views inflated for this sheet see the Hilt
        // context rather than the plain one.
        return layoutInflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so Hilt-aware view models can be created, with the base
        // factory as the fallback.
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    private boolean injected = false;

    public void inject() {
        // Guarded so that repeated onAttach calls inject only once per instance.
        if (!injected) {
            injected = true;
            ((SetAppDefaultBottomSheet_GeneratedInjector) this.generatedComponent()).injectSetAppDefaultBottomSheet(UnsafeCasts.<SetAppDefaultBottomSheet>unsafeCast(this));
        }
    }
}
