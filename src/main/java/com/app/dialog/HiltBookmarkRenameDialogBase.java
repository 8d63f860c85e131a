/*
 * Hilt injection base for the bookmark rename dialog. On attach it builds a component-aware
 * context wrapper once, checks that the fragment is not re-attached to a different activity, then
 * injects at most once. getContext and onGetLayoutInflater return that wrapped context, so lookups
 * and inflated views go through the Hilt component. It keeps no component manager of its own and
 * reaches the component by casting itself to GeneratedComponentManagerHolder.
 */
package com.app.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.dortalor.pdf.reader.widget.dialog.BaseSetNameDialog;
import com.dortalor.pdf.reader.widget.dialog.BookmarkRenameDialog;
import com.dortalor.pdf.reader.widget.dialog.BookmarkRenameDialog_GeneratedInjector;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltBookmarkRenameDialogBase extends BaseSetNameDialog {
    private ContextWrapper componentContext;
    private boolean disableGetContextFix;
    private boolean injected = false;

    @Override
    public Context getContext() {
        // Returns null while the host context is null unless the fix flag was read as disabled;
        // before the first ensureComponentContext8 the flag is false, so an unattached fragment
        // reports null.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        ensureComponentContext8();
        return this.componentContext;
    }

    @Override
    public void inject() {
        if (!this.injected) {
            // The flag is set before injecting, so a failed injection is not retried on a later
            // attach.
            this.injected = true;
            ((BookmarkRenameDialog_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectBookmarkRenameDialog((BookmarkRenameDialog) UnsafeCasts.unsafeCast(this));
        }
    }

    public final void ensureComponentContext8() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        boolean z = true;
        // A wrapper from an earlier attach must belong to this same activity; otherwise checkState
        // fails with the message below.
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            z = false;
        }
        Preconditions.checkState(z, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext8();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext8();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
}
