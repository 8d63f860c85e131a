/*
 * Binds a native ad layout through the data binding runtime, filling the inherited icon, headline,
 * call-to-action, body and media fields from views mapped by id. The public constructor maps the
 * hierarchy into a seven-slot array using the id table, and the private constructor casts each
 * slot to the type the parent expects. The dirty flag is set to 1 at construction, cleared by
 * executeBindings, and reported as pending while it is nonzero.
 */
package com.dortalor.pdf.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.google.android.material.imageview.ShapeableImageView;
import com.dortalor.android.sdk.widgets.IkmWidgetAdLayout;
import com.dortalor.android.sdk.widgets.IkmWidgetMediaView;
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;

public final class CustomNativeAdBinding2 extends NativeAdMediaBindingBase {

    /**
     * Six ids fill slots 1 through 6; with slot 0 this gives the seven slots mapped below.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.customNative_media, 1);
        sViewsWithIds.put(R.id.customNative_app_icon, 2);
        sViewsWithIds.put(R.id.customNative_ad, 3);
        sViewsWithIds.put(R.id.customNative_headline, 4);
        sViewsWithIds.put(R.id.customNative_call_to_action, 5);
        sViewsWithIds.put(R.id.customNative_body, 6);
    }

    public long mDirtyFlags = -1L;

    public CustomNativeAdBinding2(View root) {
        // Views are mapped once and handed to the constructor below
        this(root, mapBindings(root, 7, sViewsWithIds));
    }

    private CustomNativeAdBinding2(View root, Object[] bindings) {
        // Slots must match the table: 2 icon, 4 headline, 5 call to action, 6 body, 1 media.
        super(root,
                (ShapeableImageView) bindings[2],
                (TextView) bindings[4],
                (AppCompatButton) bindings[5],
                (TextView) bindings[6],
                (IkmWidgetMediaView) bindings[1]);
        final TextView customNativeAd = (TextView) bindings[3];

        // Slot 0 has no entry in the id table; it is cast to the ad layout type and its tag is
        // cleared.
        final IkmWidgetAdLayout customNativeContainerAds = (IkmWidgetAdLayout) bindings[0];
        customNativeContainerAds.setTag(null);

        setRootTag(root);
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings, which clears the flag set just above.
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
