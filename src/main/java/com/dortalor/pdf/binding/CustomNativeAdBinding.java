/*
 * Wraps an already inflated ad layout whose root is an IkmWidgetAdLayout in a data-binding object.
 * mapBindings collects views into an array by view ID, and the private constructor passes four of
 * those views to NativeAdBindingBase. dirtyFlags, read and written under the instance lock,
 * records whether executeBindings still has to run.
 */
package com.dortalor.pdf.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.google.android.material.imageview.ShapeableImageView;
import com.dortalor.android.sdk.widgets.IkmWidgetAdLayout;
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;
import androidx.databinding.ViewDataBinding;

public final class CustomNativeAdBinding extends NativeAdBindingBase {

    // region Static View ID Map
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Each value is the array slot that this view's ID is mapped to. The constructor reads
        // slot 0 as the root, so the values start at 1.
        viewIdMap.put(R.id.customNative_app_icon, 1);
        viewIdMap.put(R.id.customNative_ad, 2);
        viewIdMap.put(R.id.customNative_headline, 3);
        viewIdMap.put(R.id.customNative_call_to_action, 4);
        viewIdMap.put(R.id.customNative_body, 5);

    }

    /**
     * -1 sets every bit. The constructor lowers it to 1, and executeBindings sets it to 0.
     */
    public long dirtyFlags = -1;

    //endregion

    //region Constructor
    public CustomNativeAdBinding(View view) {
        // 6 is the highest slot in viewIdMap, 5, plus slot 0; a new entry numbered 6 would need
        // this count raised.
        this(view, ViewDataBinding.mapBindings(view, 6, viewIdMap));
    }

    private CustomNativeAdBinding(View view, Object[] bindings) {
        // Slots follow viewIdMap, not the argument order: app icon is 1, body 5, call to action 4
        // and headline 3, matching the base constructor's order adIcon, body, callToAction,
        // headline.
        super(view,
                (ShapeableImageView) bindings[1]
                , (TextView) bindings[5]
                , (AppCompatButton) bindings[4]
                , (TextView) bindings[3]
        );
        TextView adLabel = (TextView) bindings[2];

        ((IkmWidgetAdLayout) bindings[0]).setTag(null);
        setRootTag(view);

        synchronized (this) {
            dirtyFlags = 1;
        }

        // hasPendingBindings stays true from here until executeBindings sets the flags to 0.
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
