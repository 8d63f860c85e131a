/*
 * Maps the in-list native banner ad's views into fields through a data binding slot map.
 * sViewsWithIds numbers eight ids, and mapBindings fills nine slots with the root, an
 * IkmWidgetAdLayout, at slot zero. The constructor then casts the slots it keeps. The dirty flag
 * starts set, so requestRebind leads to one executeBindings, which only clears it.
 */
package com.dortalor.pdf.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;

import androidx.databinding.ViewDataBinding;
import com.google.android.material.imageview.ShapeableImageView;
import com.dortalor.android.sdk.widgets.IkmWidgetAdLayout;
import com.dortalor.android.sdk.widgets.IkmWidgetMediaView;
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;

/**
 * Data binding for the in-list native banner (layout_native_banner_inlist). Its root is the ad
 * layout; it binds no variables, so a rebind only clears the dirty flag.
 */
public final class LayoutNativeBannerInlistBinding extends ViewDataBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 1 is the frame around the app icon; the constructor stores it as iconContainer.
        sViewsWithIds.put(R.id.tempNativeBannerIcon, 1);
        sViewsWithIds.put(R.id.tempNativeBanner_app_icon, 2);
        sViewsWithIds.put(R.id.tempNativeBanner_appMediaView, 3);
        sViewsWithIds.put(R.id.tempNativeBanner_appMediaViewVideo, 4);
        sViewsWithIds.put(R.id.tempNativeBanner_ad, 5);
        sViewsWithIds.put(R.id.tempNativeBanner_headline, 6);
        sViewsWithIds.put(R.id.tempNativeBanner_body, 7);
        sViewsWithIds.put(R.id.tempNativeBanner_call_to_action, 8);
    }

    @NonNull
    public final ShapeableImageView appIcon;

    @NonNull
    public final IkmWidgetMediaView appMediaView;

    @NonNull
    public final IkmWidgetMediaView appMediaViewVideo;

    @NonNull
    public final TextView body;

    @NonNull
    public final AppCompatButton callToAction;

    @NonNull
    public final TextView headline;

    @NonNull
    public final FrameLayout iconContainer;

    public long mDirtyFlags = -1L;

    public LayoutNativeBannerInlistBinding(@NonNull View view) {
        // The array has nine slots: the root plus the eight mapped ids, whose largest slot number
        // is 8.
        this(view, mapBindings(view, 9, sViewsWithIds));
    }

    private LayoutNativeBannerInlistBinding(View view, Object[] bindings) {
        super(view, 0, null);
        // Each cast expects the view type at its slot. If the layout's view for that id has
        // another type, construction fails here with ClassCastException.
        this.iconContainer = (FrameLayout) bindings[1];
        this.appIcon = (ShapeableImageView) bindings[2];
        this.appMediaView = (IkmWidgetMediaView) bindings[3];
        this.appMediaViewVideo = (IkmWidgetMediaView) bindings[4];
        this.headline = (TextView) bindings[6];
        this.body = (TextView) bindings[7];
        this.callToAction = (AppCompatButton) bindings[8];
        ((IkmWidgetAdLayout) bindings[0]).setTag(null);
        // setRootTag tags the root view with this binding, so the binding can later be looked up
        // from the view.
        setRootTag(view);
        // A pending bind is marked before requestRebind, so hasPendingBindings is true until the
        // first executeBindings.
        synchronized (this) {
            mDirtyFlags = 1L;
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
            return mDirtyFlags != 0;
        }
    }

    @NonNull
    public static LayoutNativeBannerInlistBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true the inflated view is added to root; root may be null only when
        // attachToRoot is false.
        return inflateInternal(inflater, R.layout.layout_native_banner_inlist, root, attachToRoot,
                null);
    }
}
