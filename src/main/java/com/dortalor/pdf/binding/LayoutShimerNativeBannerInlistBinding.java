/*
 * Wraps the loading placeholder shown before the in-list banner ad. It is a FrameLayout with no
 * mapped views, so the binding exposes only its root through ViewDataBinding. The constructor sets
 * the dirty flag and requests a rebind, and executeBindings then clears the flag, because there is
 * nothing to bind.
 */
package com.dortalor.pdf.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import androidx.databinding.ViewDataBinding;

/**
 * Data binding for the in-list native banner's loading placeholder
 * (layout_shimer_native_banner_inlist). It has no views with ids and binds no variables.
 */
public final class LayoutShimerNativeBannerInlistBinding extends ViewDataBinding {

    public long mDirtyFlags = -1L;

    public LayoutShimerNativeBannerInlistBinding(@NonNull View view) {
        // The array has one slot for the root; with a null id map, no other slots are filled.
        this(view, mapBindings(view, 1, null));
    }

    private LayoutShimerNativeBannerInlistBinding(View view, Object[] bindings) {
        super(view, 0, null);
        ((FrameLayout) bindings[0]).setTag(null);
        setRootTag(view);
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }
}
