/*
 * Base fragment that wires Hilt member injection into the page-selection fragment. On either
 * onAttach it builds a component context wrapper around the host context once and injects once.
 * getContext and the layout inflater hand out that wrapper, so views and lookups see the component
 * context. The onAttach(Activity) path also checks that the fragment was not reattached to a
 * different activity.
 */
package com.dortalor.pdf.pagepreview;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import kotlin.jvm.functions.Function3;
import com.dortalor.pdf.reader.base.BaseFragment;
import androidx.viewbinding.ViewBinding;
import com.dortalor.pdf.reader.presentation.pdf_to_image.page_selection.P2IPageSelectionFragment;
import com.dortalor.pdf.reader.presentation.pdf_to_image.page_selection.P2IPageSelectionFragment_GeneratedInjector;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class InjectableFragment<VB extends ViewBinding>
        extends BaseFragment<VB> {
    private boolean disableGetContextFix;
    /**
     * Set before the injector call, so injection runs at most once per instance even across
     * repeated attaches.
     */
    private boolean injected = false;
    private ContextWrapper componentContext;

    public InjectableFragment(Function3 fragmentArgs) {
        super(fragmentArgs);
    }

    public final void ensureComponentContext() {
        // Built only on the first call; later calls keep the first wrapper and flag even if the
        // host context changes.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // With no host context this returns null unless the get-context fix is disabled; otherwise
        // it returns the wrapper, building it if needed.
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
            // The cast to P2IPageSelectionFragment means only that fragment can be injected this
            // way; any other subclass throws ClassCastException.
            injected = true;
            ((P2IPageSelectionFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectP2IPageSelectionFragment((P2IPageSelectionFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContext;
        boolean check;
        if (contextWrapper != null) {
            // The state check fails only when a wrapper already exists and belongs to another
            // activity; a first attach always passes.
            if (FragmentComponentManager.findActivity(contextWrapper) != activity) {
                check = false;
            } else {
                check = true;
            }
        } else {
            check = true;
        }
        Preconditions.checkState(
                check,
                "onAttach called multiple times with different Context! Hilt Fragments should not"
                        + " be retained.");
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
        // The inflater is cloned with a wrapper so views it inflates get the component context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }
}
