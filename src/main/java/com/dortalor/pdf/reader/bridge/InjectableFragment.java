/*
 * Routes Hilt injection for a fragment through a component context. On attach, it wraps the host
 * context with FragmentComponentManager and then injects itself as a GalleryAndCameraFragment,
 * guarded by a flag. getContext and onGetLayoutInflater hand out wrapper-based contexts instead of
 * the raw host context. ensureComponentContext fills the wrapper and the fix flag together, then
 * keeps them for later calls.
 */
package com.dortalor.pdf.reader.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import com.dortalor.pdf.reader.base.BaseFragment;
import com.dortalor.pdf.reader.presentation.add_image_annot.GalleryAndCameraFragment;
import com.dortalor.pdf.reader.presentation.add_image_annot.GalleryAndCameraFragment_GeneratedInjector;
import kotlin.jvm.functions.Function3;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class InjectableFragment<VB extends ViewBinding> extends BaseFragment<VB> {

    private ContextWrapper componentContext;
    private boolean disableGetContextFix;
    private boolean injected = false;

    public InjectableFragment(Function3 args) {
        super(args);
    }

    public final void ensureComponentContext() {
        // Builds the wrapper and reads the fix flag only on the first call that finds no wrapper;
        // later calls, including those from getContext, reuse both.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // When the base context is gone and the fix is enabled, this returns null instead of the
        // cached wrapper. Because disableGetContextFix stays false until ensureComponentContext
        // first runs, a null base context before then also yields null.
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
            ((GalleryAndCameraFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent())
                    .injectGalleryAndCameraFragment((GalleryAndCameraFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContext;
        // Throws IllegalStateException when an existing wrapper belongs to a different activity,
        // meaning the fragment was kept and attached again elsewhere.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        ensureComponentContext();
        // Runs after the wrapper exists; the injected flag makes a second call, from either
        // onAttach overload, do nothing.
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a clone whose context is a component wrapper around the inflater,
        // rather than the plain host inflater.
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this)
        );
    }
}
