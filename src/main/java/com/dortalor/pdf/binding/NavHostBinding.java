/*
 * Concrete data binding for a screen that holds a fragment container and a background overlay
 * view. The constructor maps three slots and passes the overlay and the root ConstraintLayout to
 * SeparatorBaseBinding. It clears the root's tag through the inherited rootLayout field, then
 * registers itself and schedules a rebind that only clears the dirty flag.
 */
package com.dortalor.pdf.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;

public final class NavHostBinding extends SeparatorBaseBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.nav_host_container, 1);
        sViewsWithIds.put(R.id.baseLoadingAdBgLayer, 2);
    }

    public NavHostBinding(@NonNull View view) {
        // Three slots: the root at 0 and the two mapped ids at 1 and 2.
        this(view, mapBindings(view, 3, sViewsWithIds));
    }

    private NavHostBinding(View view, Object[] objArr) {
        // Slot 2 is the overlay and slot 0 the root. Casting slot 1 requires that id to be a
        // FragmentContainerView.
        super(view, (View) objArr[2], (ConstraintLayout) objArr[0]);
        FragmentContainerView fragmentContainerView = (FragmentContainerView) objArr[1];
        this.rootLayout.setTag(null);
        setRootTag(view);
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }
}
