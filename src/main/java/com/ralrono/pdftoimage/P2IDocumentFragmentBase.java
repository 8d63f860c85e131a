/*
 * Hilt injection base for the PDF-to-image document fragment. It lazily builds a fragment
 * component wrapper around the host context, returns that wrapper from getContext, and injects the
 * concrete P2IDocumentFragment once when the fragment attaches. Each onAttach overload builds the
 * wrapper before calling inject, and inflaters are cloned onto a wrapper so inflated views resolve
 * through the same component.
 */
package com.ralrono.pdftoimage;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.dortalor.pdf.reader.base.BaseFragment;
import androidx.viewbinding.ViewBinding;
import com.dortalor.pdf.reader.presentation.pdf_to_image.document_selection.P2IDocumentFragment;
import com.dortalor.pdf.reader.presentation.pdf_to_image.document_selection.P2IDocumentFragment_GeneratedInjector;
import kotlin.jvm.functions.Function3;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class P2IDocumentFragmentBase<VB extends ViewBinding> extends BaseFragment<VB> {
    /**
     * Read together with the wrapper; when true, getContext keeps returning the wrapper even after
     * the base context becomes null.
     */
    private boolean disableGetContextFix;
    /**
     * Lets inject perform its injection once, although both attach paths call it.
     */
    private boolean injected;
    private ContextWrapper componentContext;

    public P2IDocumentFragmentBase(Function3 args) {
        super(args);
    }

    /**
     * Only the first call creates the wrapper and reads the flag; later calls keep both.
     */
    public final void ensureComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // A detached fragment reports null unless the flag is set.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        } else {
            ensureComponentContext();
            return componentContext;
        }
    }

    @Override
    public void inject() {
        if (!injected) {
            injected = true;
            // The casts fail with ClassCastException if this instance is not a P2IDocumentFragment
            // or does not hold a generated component.
            P2IDocumentFragment_GeneratedInjector p2idocumentfragment_generatedinjector = (P2IDocumentFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent();
            P2IDocumentFragment p2IDocumentFragment = (P2IDocumentFragment) UnsafeCasts.unsafeCast(this);
            p2idocumentfragment_generatedinjector.injectP2IDocumentFragment(p2IDocumentFragment);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextwrapper = componentContext;
        boolean flag;
        // An existing wrapper must come from the same activity; a second attach to a different
        // activity makes checkState throw.
        if (contextwrapper == null || FragmentComponentManager.findActivity(contextwrapper) == activity) {
            flag = true;
        } else {
            flag = false;
        }
        Preconditions.checkState(flag, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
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
        LayoutInflater layoutinflater = super.onGetLayoutInflater(bundle);
        return layoutinflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutinflater, this));
    }
}
