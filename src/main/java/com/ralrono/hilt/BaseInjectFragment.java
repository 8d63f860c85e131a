/*
 * Base fragment that, in Hilt's manner, hands out a context wrapped for its component, injects
 * dependencies once when first attached, and makes its layout inflater use the wrapped context.
 * ensureComponentContext2 builds the wrapper lazily, and getContext and both onAttach overloads go
 * through it.
 */
package com.ralrono.hilt;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.dortalor.pdf.reader.presentation.image_to_pdf.result.ImageToFileSuccessFragment;
import com.dortalor.pdf.reader.presentation.image_to_pdf.result.ImageToFileSuccessFragment_GeneratedInjector;
import com.dortalor.pdf.reader.presentation.merge.process.MergeFileSuccessFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class BaseInjectFragment extends MergeFileSuccessFragment {

    /**
     * Built once from the first attached base context and reused afterwards.
     */
    private ContextWrapper componentContext;

    /**
     * Whether the Hilt fragment getContext() fix is disabled.
     */
    private boolean disableGetContextFix;
    private boolean injected = false;

    public final void ensureComponentContext2() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Before attach, or after detach while the fix is enabled, this returns null instead of a
        // wrapper around the old context. With the fix disabled, the cached wrapper is returned
        // even when detached. The flag is read only when the wrapper is first built.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureComponentContext2();
        return componentContext;
    }

    @Override
    public void inject() {
        // Guards against a second injection, since both onAttach overloads can run for a single
        // attach.
        if (!injected) {
            injected = true;
            ((ImageToFileSuccessFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this))
                    .generatedComponent())
                    .injectImageToFileSuccessFragment(UnsafeCasts.<ImageToFileSuccessFragment>unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // A retained fragment reattached to a new activity would keep a wrapper around the old
        // one, so that case fails at once.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureComponentContext2();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext2();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater receive the component context, which lets them
        // reach the fragment's component.
        return layoutInflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(layoutInflater, /* parent= */ this));
    }
}
