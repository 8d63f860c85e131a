package com.dortalor.pdf.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;
import androidx.databinding.ViewDataBinding;

public final class ItemIconNameBinding extends ItemIconNameBindingBase {

    // region Static View ID Map
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Values are slots in the mapBindings array: slot 0 is the root LinearLayout, slot 1 is
        // icon and slot 2 is name.
        viewIdMap.put(R.id.icon, 1);
        viewIdMap.put(R.id.name, 2);

    }

    /**
     * -1 sets every bit until the constructor lowers it to 1.
     */
    public long dirtyFlags = -1;

    //endregion

    //region Constructor
    public ItemIconNameBinding(View view) {
        // 3 is the root plus two mapped IDs. Adding an ID means a new slot and a larger size.
        this(view, ViewDataBinding.mapBindings(view, 3, viewIdMap));
    }

    private ItemIconNameBinding(View view, Object[] bindings) {
        super(view,
                (AppCompatImageView) bindings[1]
                , (AppCompatTextView) bindings[2]
        );

        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(view);

        // Set under the same lock that executeBindings and hasPendingBindings use. Bindings stay
        // pending until the flags are cleared to 0.
        synchronized (this) {
            dirtyFlags = 1;
        }

        invalidateAll();
    }
    //endregion

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    //region hasPendingBindings
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }
    //endregion
}
