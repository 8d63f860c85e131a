/*
 * Subclass of AdLayoutBinding for a native banner whose media, icon, headline, body and
 * call-to-action ids are listed in a slot map. The constructor takes the root and the ad layout
 * directly, and its binding lifecycle only clears and reads mDirtyFlags.
 */
package com.dortalor.pdf.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;

import com.dortalor.android.sdk.widgets.IkmWidgetAdLayout;
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;

public final class TempNativeBannerAdBinding extends AdLayoutBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    
    /**
     * Starts at the Java default of 0, so hasPendingBindings reports false unless something sets a
     * non-zero value.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.tempNativeBanner_appMediaView, 1);
        sViewsWithIds.put(R.id.custom_containerAds, 2);
        sViewsWithIds.put(R.id.custom_app_icon, 3);
        sViewsWithIds.put(R.id.tempNativeBanner_ad, 4);
        sViewsWithIds.put(R.id.tempNativeBanner_headline, 5);
        sViewsWithIds.put(R.id.tempNativeBanner_body, 6);
        sViewsWithIds.put(R.id.tempNativeBanner_call_to_action, 7);
    }

    /**
     * The ad layout is passed straight to the base class, not taken from a slot array.
     */
    public TempNativeBannerAdBinding(@NonNull View view, IkmWidgetAdLayout ikmWidgetAdLayout) {
        super(view, ikmWidgetAdLayout);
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
