/*
 * Concrete data binding for a native ad layout with media, headline, call-to-action and body
 * views. The constructor gathers views with mapBindings and passes four of them to
 * CustomNativeBinding. It then clears the root tag, registers itself on the root and marks itself
 * dirty before requesting a rebind. executeBindings only clears that flag, because the layout has
 * no variables.
 */
package com.dortalor.pdf.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;

import com.dortalor.android.sdk.widgets.IkmWidgetAdLayout;
import com.dortalor.android.sdk.widgets.IkmWidgetMediaView;
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;

public final class CustomNativeAdBinding3 extends CustomNativeBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.customNative_media, 1);
        sViewsWithIds.put(R.id.customNative_ad, 2);
        sViewsWithIds.put(R.id.customNative_headline, 3);
        sViewsWithIds.put(R.id.customNative_call_to_action, 4);
        sViewsWithIds.put(R.id.customNative_body, 5);
    }

    public CustomNativeAdBinding3(@NonNull View view) {
        // Six slots: index 0 is the root and the map fills 1 through 5, so the count is the
        // largest mapped index plus one.
        this(view, mapBindings(view, 6, sViewsWithIds));
    }

    private CustomNativeAdBinding3(View view, Object[] objArr) {
        // headlineView receives slot 3 (customNative_headline), and bodyView receives slot 5
        // (customNative_body). Slot 4 is the call-to-action and slot 1 the media view.
        super(view, (TextView) objArr[3],
                  (AppCompatButton) objArr[4],
                  (TextView) objArr[5],
                  (IkmWidgetMediaView) objArr[1]);
        
        TextView customNativeAd = (TextView) objArr[2];
        
        // Set root layout tag
        ((IkmWidgetAdLayout) objArr[0]).setTag(null);
        
        // Stores this binding as the root's tag so it can be looked up from the view later.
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
