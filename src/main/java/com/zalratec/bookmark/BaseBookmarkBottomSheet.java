/*
 * Gives the bookmark bottom sheet its Hilt wiring: on attach it wraps the host context in a
 * component context, injects the sheet once, and routes getContext, layout inflation and the
 * default view-model factory through Hilt. The component manager is built lazily and shared across
 * threads. componentContext and injected are set once per instance and never reset, so
 * re-attaching an instance to a different activity fails the state check in onAttach.
 */
package com.zalratec.bookmark;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.dortalor.pdf.reader.base.BaseBottomSheetDialog;
import com.dortalor.pdf.reader.widget.bottom_sheet.bookmark.BookmarkBottomSheet;
import com.dortalor.pdf.reader.widget.bottom_sheet.bookmark.BookmarkBottomSheet_GeneratedInjector;
import kotlin.jvm.functions.Function3;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class BaseBookmarkBottomSheet extends BaseBottomSheetDialog<com.dortalor.pdf.reader.databinding.BottomSheetBookmarkBinding> implements GeneratedComponentManagerHolder {
    private ContextWrapper componentContext;
    /**
     * Volatile so that the unlocked null check in componentManager() sees a manager that another
     * thread has fully published.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock;
    private boolean disableGetContextFix;
    private boolean injected;

    public BaseBookmarkBottomSheet(Function3 fragmentArgs) {
        super(fragmentArgs);
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the outer check skips the lock once a manager exists, and the
        // inner check stops two threads that both saw null from each creating a manager.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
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
        return componentManager().generatedComponent();
    }


    @Override
    public Context getContext() {
        // After detach, super.getContext() is null. With the fix enabled, the sheet then reports
        // no context instead of returning the wrapper kept from its last attach.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }


    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory in Hilt's fragment factory so that view models requested by
        // this sheet can be built by Hilt.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }


    public void inject() {
        // The flag makes repeat calls, such as those from both onAttach overloads, inject only
        // once. The cast requires this instance to be a BookmarkBottomSheet.
        if (!this.injected) {
            this.injected = true;
            ((BookmarkBottomSheet_GeneratedInjector) generatedComponent())
                    .injectBookmarkBottomSheet((BookmarkBottomSheet) UnsafeCasts.unsafeCast(this));
        }
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // A wrapper kept from an earlier attach must belong to this same activity. Attaching to a
        // different activity fails this check.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // The wrapper is built first and injection runs second. Each step does nothing if it has
        // already been done.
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
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Inflating through the cloned inflater gives every view created for this sheet the Hilt
        // wrapper as its context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void ensureComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read from the base context once, together with the wrapper, and checked by
            // getContext() on every later call.
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
