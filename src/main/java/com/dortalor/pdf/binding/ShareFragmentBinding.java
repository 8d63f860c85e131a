/*
 * Concrete subclass of ShareBindingBase for the share screen. It maps the screen's views into
 * eleven slots, feeds seven of them to the base constructor, and reads the back icon, share label
 * and title into locals. It then clears the root tag, registers itself on the root view, and sets
 * a dirty flag with a rebind request. executeBindings only resets that flag, because the layout
 * binds no variables.
 */
package com.dortalor.pdf.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;

public final class ShareFragmentBinding extends ShareBindingBase {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.shareBtnBack, 1);
        sViewsWithIds.put(R.id.icBack, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.btnHome, 4);
        sViewsWithIds.put(R.id.icon, 5);
        sViewsWithIds.put(R.id.fileName, 6);
        sViewsWithIds.put(R.id.shareTo, 7);
        sViewsWithIds.put(R.id.rcvShare, 8);
        sViewsWithIds.put(R.id.baseLoadingAdBgLayer, 9);
        sViewsWithIds.put(R.id.flContainerAds, 10);
    }

    public ShareFragmentBinding(@NonNull View view) {
        // Eleven slots: the root at 0 plus ten ids mapped to 1 through 10. An id absent from the
        // tree leaves its slot null, and that null then lands in the matching field.
        this(view, mapBindings(view, 11, sViewsWithIds));
    }

    private ShareFragmentBinding(View view, Object[] objArr) {
        // Slot-to-field mapping: 9 goes to rootView, 4 to btnHome, 6 (fileName) to titleView, 10
        // (flContainerAds) to adContainer, 5 to iconView, 8 to recyclerView, and 1 to shareBtnBack.
        super(view, (View) objArr[9],
                  (FrameLayout) objArr[4],
                  (AppCompatTextView) objArr[6],
                  (FrameLayout) objArr[10],
                  (AppCompatImageView) objArr[5],
                  (RecyclerView) objArr[8],
                  (FrameLayout) objArr[1]);
        
        // These three views are not exposed as fields, but the casts still require each id to be
        // the stated widget type.
        AppCompatImageView icBack = (AppCompatImageView) objArr[2];
        AppCompatTextView shareTo = (AppCompatTextView) objArr[7];
        AppCompatTextView title = (AppCompatTextView) objArr[3];
        
        // Set root layout tag
        ((ConstraintLayout) objArr[0]).setTag(null);
        
        setRootTag(view);

        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }
}
