/*
 * Concrete data binding for a native banner with an icon, ad label, headline, call-to-action and
 * body. The constructor maps six slots and hands four of them to NativeBannerBottomBinding. It
 * clears the root tag, registers itself on the root and sets the dirty flag before requesting a
 * rebind, which executeBindings answers by clearing the flag.
 */
package com.dortalor.pdf.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;

import com.google.android.material.imageview.ShapeableImageView;
import com.dortalor.android.sdk.widgets.IkmWidgetAdLayout;
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;

public final class TempNativeBannerBinding2 extends NativeBannerBottomBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.tempNativeBanner_app_icon, 1);
        sViewsWithIds.put(R.id.tempNativeBanner_ad, 2);
        sViewsWithIds.put(R.id.tempNativeBanner_headline, 3);
        sViewsWithIds.put(R.id.tempNativeBanner_call_to_action, 4);
        sViewsWithIds.put(R.id.tempNativeBanner_body, 5);
    }

    public TempNativeBannerBinding2(@NonNull View view) {
        // Six slots: the root at index 0 plus five mapped ids.
        this(view, mapBindings(view, 6, sViewsWithIds));
    }

    private TempNativeBannerBinding2(View view, Object[] objArr) {
        // The base order is icon, title, button, body, so titleView receives slot 5
        // (tempNativeBanner_body) and bodyView receives slot 3 (tempNativeBanner_headline).
        super(view, (ShapeableImageView) objArr[1],
                  (TextView) objArr[5],
                  (AppCompatButton) objArr[4],
                  (TextView) objArr[3]);
        
        TextView tempNativeBannerAd = (TextView) objArr[2];
        
        // Set root layout tag
        ((IkmWidgetAdLayout) objArr[0]).setTag(null);
        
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
