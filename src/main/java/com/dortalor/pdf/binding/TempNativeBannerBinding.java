/*
 * Binds a native banner ad through the data binding runtime, supplying NativeBannerBinding's icon,
 * body, call-to-action and headline from views mapped by id. The public constructor maps the
 * hierarchy into six slots, and the private constructor casts each slot to the type the parent
 * constructor expects. mDirtyFlags is set to 1 before requestRebind, executeBindings resets it to
 * 0, and hasPendingBindings reports whether it is nonzero.
 */
package com.dortalor.pdf.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.google.android.material.imageview.ShapeableImageView;
import com.dortalor.android.sdk.widgets.IkmWidgetAdLayout;
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;

public final class TempNativeBannerBinding extends NativeBannerBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tempNativeBanner_app_icon, 1);
        sViewsWithIds.put(R.id.tempNativeBanner_ad, 2);
        sViewsWithIds.put(R.id.tempNativeBanner_headline, 3);
        sViewsWithIds.put(R.id.tempNativeBanner_call_to_action, 4);
        sViewsWithIds.put(R.id.tempNativeBanner_body, 5);
    }

    public long mDirtyFlags = -1L;

    public TempNativeBannerBinding(View root) {
        // Views are mapped once and handed to the constructor below
        this(root, mapBindings(root, 6, sViewsWithIds));
    }

    /**
     * Slot order must follow the id table: 1 icon, 5 body, 4 call to action, 3 headline; a
     * mismatched cast throws ClassCastException at construction.
     */
    private TempNativeBannerBinding(View root, Object[] bindings) {
        super(root,
                (ShapeableImageView) bindings[1],
                (TextView) bindings[5],
                (AppCompatButton) bindings[4],
                (TextView) bindings[3]);
        final TextView tempNativeBannerAd = (TextView) bindings[2];
        // Slot 0 has no entry in the id table; it is treated as the ad layout and its tag is
        // cleared.
        final IkmWidgetAdLayout tempNativeBannerContainerAds = (IkmWidgetAdLayout) bindings[0];
        tempNativeBannerContainerAds.setTag(null);

        setRootTag(root);
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
