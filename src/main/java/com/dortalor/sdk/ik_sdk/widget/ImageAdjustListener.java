/*
 * Applies an adjustViewBounds setting to the first child added to a media view, then unregisters
 * itself by clearing the media view's hierarchy listener. The child is changed only if it is an
 * ImageView, yet the listener detaches after any first child.
 */
package com.dortalor.sdk.ik_sdk.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import kotlin.jvm.internal.Intrinsics;
import com.dortalor.android.sdk.widgets.IkmWidgetMediaView;

import kotlin.ResultKt;

public final class ImageAdjustListener implements ViewGroup.OnHierarchyChangeListener {
    public final IkmWidgetMediaView view;
    public final boolean adjustViewBounds;

    public ImageAdjustListener(IkmWidgetMediaView ikmWidgetMediaView, boolean adjustViewBounds) {
        this.view = ikmWidgetMediaView;
        this.adjustViewBounds = adjustViewBounds;
    }

    @Override
    public final void onChildViewAdded(View parent, View child) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(child, "child");
        if (child instanceof ImageView) {
            // A Throwable from setAdjustViewBounds is wrapped and dropped, so the listener still
            // detaches.
            try {
                ((ImageView) child).setAdjustViewBounds(this.adjustViewBounds);
            } catch (Throwable error) {
                ResultKt.createFailure(error);
            }
        }
        // Only the first added child is adjusted.
        this.view.setOnHierarchyChangeListener(null);
    }

    @Override
    public final void onChildViewRemoved(View parent, View child) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(child, "child");
    }
}
