/*
 * Hilt base class for the gallery fragment. On attach it builds a component context that wraps the
 * fragment's context, then injects the fragment once through the generated injector. getContext
 * and the layout inflater both hand out that wrapper, so views and code inside the fragment see
 * the Hilt context instead of the raw one.
 */
package com.app.gallery;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import kotlin.jvm.functions.Function3;
import com.dortalor.pdf.reader.base.BaseFragment;
import androidx.viewbinding.ViewBinding;
import com.dortalor.pdf.reader.presentation.image_to_pdf.gallery.GalleryFragment;
import com.dortalor.pdf.reader.presentation.image_to_pdf.gallery.GalleryFragment_GeneratedInjector;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

// Hilt injection base for GalleryFragment.
public abstract class HiltGalleryFragment<VB extends ViewBinding> extends BaseFragment<VB> {
    /**
     * Created lazily by ensureComponentContext and kept from then on; onAttach(Activity) checks
     * that it still points at the same activity.
     */
    private ContextWrapper componentContext;

    private boolean disableGetContextFix;

    /**
     * Guards inject so that repeated attaches do not inject the fragment a second time.
     */
    private boolean injected = false;

    public HiltGalleryFragment(Function3 args) {
        super(args);
    }

    public final void ensureComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // While detached the base context is null, and null is returned instead of a stale wrapper
        // unless the flag read in ensureComponentContext disables this. The flag stays false until
        // that method first runs.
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
            ((GalleryFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this))
                    .generatedComponent()).injectGalleryFragment((GalleryFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = componentContext;
        // A wrapper left over from an earlier attach must belong to the same activity, otherwise
        // checkState fails with the message given.
        Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) ==
                activity, "onAttach called multiple times with different Context! " +
                "Hilt Fragments should not be retained.");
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
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
