/*
 * Concrete data binding over NativeNormalBottomBinding that receives its six views ready-made
 * through the constructor instead of mapping them itself. Its id table lists seven ids at slots 1
 * to 7, but the constructor does not read it. mDirtyFlags starts at the default 0, so
 * hasPendingBindings returns false until something sets the flag, and executeBindings only resets
 * it to 0.
 */
package com.dortalor.pdf.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;
import com.dortalor.android.sdk.widgets.IkmWidgetAdLayout;
import com.dortalor.android.sdk.widgets.IkmWidgetMediaView;
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;

public final class CustomNativeBottomBinding extends NativeNormalBottomBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.custom_media, 1);
        sViewsWithIds.put(R.id.custom_containerAds, 2);
        sViewsWithIds.put(R.id.custom_app_icon, 3);
        sViewsWithIds.put(R.id.tv_ad, 4);
        sViewsWithIds.put(R.id.custom_headline, 5);
        sViewsWithIds.put(R.id.custom_body, 6);
        sViewsWithIds.put(R.id.custom_call_to_action, 7);
    }

    public long mDirtyFlags;

    /**
     * Every view comes from the caller and none is looked up, so a null argument stays null in its
     * field.
     */
    public CustomNativeBottomBinding(View root, ShapeableImageView appIcon, TextView headline, TextView body,
            TextView callToAction, IkmWidgetMediaView media, IkmWidgetAdLayout adLayout) {
        super(root, appIcon, headline, body, callToAction, media, adLayout);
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
