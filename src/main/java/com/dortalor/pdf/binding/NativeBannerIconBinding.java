/*
 * Concrete data binding for a native banner with an app icon, image and video media views, and
 * text and button views. The constructor collects the views into a slot array with mapBindings and
 * hands only the FrameLayout in slot 1 to FrameAdBinding. It then clears the root tag, registers
 * the binding on the root, marks itself dirty and requests a rebind. executeBindings just clears
 * the dirty flag, because this layout has no variables to push.
 */
package com.dortalor.pdf.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;

import com.google.android.material.imageview.ShapeableImageView;
import com.dortalor.android.sdk.widgets.IkmWidgetAdLayout;
import com.dortalor.android.sdk.widgets.IkmWidgetMediaView;
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;

public final class NativeBannerIconBinding extends FrameAdBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.tempNativeBannerIcon, 1);
        sViewsWithIds.put(R.id.tempNativeBanner_app_icon, 2);
        sViewsWithIds.put(R.id.tempNativeBanner_appMediaView, 3);
        sViewsWithIds.put(R.id.tempNativeBanner_appMediaViewVideo, 4);
        sViewsWithIds.put(R.id.tempNativeBanner_ad, 5);
        sViewsWithIds.put(R.id.tempNativeBanner_headline, 6);
        sViewsWithIds.put(R.id.tempNativeBanner_call_to_action, 7);
        sViewsWithIds.put(R.id.tempNativeBanner_body, 8);
    }

    public NativeBannerIconBinding(@NonNull View view) {
        // Nine slots: the root at 0 plus ids mapped to 1 through 8.
        this(view, mapBindings(view, 9, sViewsWithIds));
    }

    private NativeBannerIconBinding(View view, Object[] objArr) {
        // Only slot 1 is kept in a field. The other mapped views are read into locals here and
        // afterwards can be reached only through the view tree.
        super(view, (FrameLayout) objArr[1]);
        
        TextView tempNativeBannerAd = (TextView) objArr[5];
        ShapeableImageView tempNativeBannerAppIcon = (ShapeableImageView) objArr[2];
        IkmWidgetMediaView tempNativeBannerAppMediaView = (IkmWidgetMediaView) objArr[3];
        IkmWidgetMediaView tempNativeBannerAppMediaViewVideo = (IkmWidgetMediaView) objArr[4];
        TextView tempNativeBannerBody = (TextView) objArr[8];
        AppCompatButton tempNativeBannerCallToAction = (AppCompatButton) objArr[7];
        TextView tempNativeBannerHeadline = (TextView) objArr[6];
        
        // Set root layout tag
        ((IkmWidgetAdLayout) objArr[0]).setTag(null);
        
        setRootTag(view);

        // A non-zero flag keeps hasPendingBindings true until the rebind runs executeBindings and
        // resets the flag to 0.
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
