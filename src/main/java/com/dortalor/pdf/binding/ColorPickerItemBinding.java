/*
 * Binds a colour-picker item view through the data binding runtime; it holds no variables and only
 * tracks whether a rebind is pending. The static id table assigns two child views to array slots.
 * The public constructor maps the hierarchy into an array, and the private constructor reads from
 * it. mDirtyFlags starts at -1, the constructor sets it to 1 before requestRebind, and
 * executeBindings clears it to 0, after which hasPendingBindings returns false.
 */
package com.dortalor.pdf.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;
import com.dortalor.pdf.reader.widget.pdf_edit.draw.CommonCircleView;

public final class ColorPickerItemBinding extends IdBindingBase {

    /**
     * Two ids fill slots 1 and 2; slot 0 has no entry in this table.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.baseBottomEditColor_itemRec, 1);
        sViewsWithIds.put(R.id.baseBottomEditColorIcSelect, 2);
    }

    public long mDirtyFlags = -1L;

    /**
     * The array size of 3 covers slots 0 through 2, one more than the highest slot in the table.
     */
    public ColorPickerItemBinding(View root) {
        // Views are mapped once and handed to the constructor below
        this(root, mapBindings(root, 3, sViewsWithIds));
    }

    private ColorPickerItemBinding(View root, Object[] bindings) {
        super(root, 0, null);
        final ImageView baseBottomEditColorIcSelect = (ImageView) bindings[2];

        final CommonCircleView clBaseBottomEditColor = (CommonCircleView) bindings[1];
        final RelativeLayout clBaseBottomEditColorRoot = (RelativeLayout) bindings[0];
        // Slot 0 is cast to the root layout type and its tag is cleared.
        clBaseBottomEditColorRoot.setTag(null);

        setRootTag(root);
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }


    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0x0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
