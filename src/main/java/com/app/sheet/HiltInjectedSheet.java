/*
 * Supplies the Hilt plumbing for a bottom-sheet dialog fragment bound to the option-read-PDF
 * layout. The component manager is built lazily on first use and backs generatedComponent, which
 * inject casts to the sheet's injector. Either onAttach overload first builds the wrapped context
 * and then injects. The injected flag stops a second onAttach call from injecting again.
 * getContext and onGetLayoutInflater return contexts wrapped by FragmentComponentManager rather
 * than the raw host context.
 */
package com.app.sheet;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import kotlin.jvm.functions.Function3;
import androidx.lifecycle.ViewModelProvider;
import com.dortalor.pdf.reader.base.BaseBottomSheetDialog;
import com.dortalor.pdf.reader.widget.bottom_sheet.option.OptionReadPdfBottomSheet;
import com.dortalor.pdf.reader.widget.bottom_sheet.option.OptionReadPdfBottomSheet_GeneratedInjector;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Lớp cơ sở kiểu Hilt: tạo FragmentComponentManager và inject
 * OptionReadPdfBottomSheet khi onAttach.
 */
public abstract class HiltInjectedSheet extends BaseBottomSheetDialog<com.dortalor.pdf.reader.databinding.BottomSheetOptionReadPdfBinding> implements GeneratedComponentManagerHolder {

    private ContextWrapper componentContext;
    /**
     * Volatile so that the unlocked null check in componentManager sees a fully built instance
     * that another thread published.
     */
    private volatile FragmentComponentManager componentManager;
    /**
     * When true, getContext on a detached fragment returns the cached wrapper instead of null.
     */
    private boolean disableGetContextFix;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    public HiltInjectedSheet(Function3 fragmentArgs) {
        super(fragmentArgs);
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the lock is taken only while no manager exists, and the second
        // check stops two threads from each creating one.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Once the fragment is detached, super.getContext() is null and this returns null, unless
        // the flag read at wrapping time turned that behaviour off.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    public final void initComponentContext() {
        // Wraps the host context only once; neither the wrapper nor the flag is reset afterwards.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void inject() {
        if (injected) return;
        injected = true;
        OptionReadPdfBottomSheet_GeneratedInjector injector =
                ((OptionReadPdfBottomSheet_GeneratedInjector) generatedComponent());
        // Assumes the runtime object is an OptionReadPdfBottomSheet; any other subclass fails here
        // with ClassCastException.
        injector.injectOptionReadPdfBottomSheet((OptionReadPdfBottomSheet) UnsafeCasts.unsafeCast(this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // Rejects a second attach to an activity different from the one the existing wrapper was
        // built on; a first attach passes while no wrapper exists yet.
        Preconditions.checkState(
                wrapper == null
                    || FragmentComponentManager.findActivity(wrapper) == activity,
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
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
