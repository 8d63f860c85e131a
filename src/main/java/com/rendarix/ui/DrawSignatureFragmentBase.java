/*
 * Gives the signature drawing fragment a Hilt component context and injects it once when it
 * attaches. On attach, the host context is wrapped, the get-context flag is read and
 * DrawSignatureFragment's injector runs. getContext then returns the wrapper, and
 * onGetLayoutInflater clones the inflater into a wrapper as well, so inflated views see the same
 * component.
 */
package com.rendarix.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import com.dortalor.pdf.reader.base.BaseFragment;
import com.dortalor.pdf.reader.presentation.signature.draw.DrawSignatureFragment;
import com.dortalor.pdf.reader.presentation.signature.draw.DrawSignatureFragment_GeneratedInjector;
import kotlin.jvm.functions.Function3;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class DrawSignatureFragmentBase<VB extends ViewBinding> extends BaseFragment<VB> {
    /**
     * Created on the first attach and kept from then on; later calls reuse it.
     */
    private ContextWrapper componentContext;
    private boolean disableGetContextFix;
    private boolean injected = false;

    public DrawSignatureFragmentBase(Function3 fragmentArgs) {
        super(fragmentArgs);
    }

    public final void initComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public Context getContext() {
        // Before attach, super.getContext() is null and the flag is still false, so null is
        // returned. Once the flag has been set true, a detached fragment keeps returning its saved
        // wrapper.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initComponentContext();
        return this.componentContext;
    }

    public void inject() {
        if (!this.injected) {
            // The flag is set before injecting, so a second attach never injects again.
            this.injected = true;
            ((DrawSignatureFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectDrawSignatureFragment((DrawSignatureFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // A repeat attach must come from the activity the wrapper was built on; a different
        // activity fails this check with the message below.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        inject();
    }

    public void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        inject();
    }

    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
}
