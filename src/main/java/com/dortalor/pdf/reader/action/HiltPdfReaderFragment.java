/*
 * Base for the PDF reader fragment that wraps its host context for Hilt and injects the fragment
 * when it attaches. Each onAttach builds the wrapper through ensureComponentContext and then calls
 * inject. getContext and onGetLayoutInflater hand out that wrapper instead of the raw host
 * context. The wrapper and both flags are never cleared for the life of the instance.
 */
package com.dortalor.pdf.reader.action;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.dortalor.pdf.reader.base.BaseFragment;
import com.dortalor.pdf.reader.databinding.FragmentPdfReaderBinding;
import com.dortalor.pdf.reader.presentation.pdf_reader.PdfReaderFragment;
import com.dortalor.pdf.reader.presentation.pdf_reader.PdfReaderFragment_GeneratedInjector;
import kotlin.jvm.functions.Function3;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/* Hilt wrapper for PdfReaderFragment */
public abstract class HiltPdfReaderFragment extends BaseFragment<FragmentPdfReaderBinding> {

    private ContextWrapper componentContext;
    private boolean disableGetContextFix;
    private boolean injected;

    public HiltPdfReaderFragment(Function3 fragmentArgs) {
        super(fragmentArgs);
        this.injected = false;
    }

    /**
     * Builds the wrapper only on the first call; later calls keep it even if the host context
     * changes, which is why onAttach(Activity) checks the activity. The get-context flag is read
     * from the host context at the same moment.
     */
    public final void ensureComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // The flag is false until ensureComponentContext runs, so a fragment with no host context
        // returns null. Once the flag reads true, the stored wrapper is returned even after the
        // host context is gone.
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
            PdfReaderFragment_GeneratedInjector generated = (PdfReaderFragment_GeneratedInjector)((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent();
            generated.injectPdfReaderFragment((PdfReaderFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContext;
        // An existing wrapper must belong to this same activity; attaching to a different activity
        // fails the check with this message.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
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
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }
}
