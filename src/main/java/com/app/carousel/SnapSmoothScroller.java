/*
 * A smooth scroller for the carousel that centers the target view in the list instead of aligning
 * an edge, at a speed set by millisPerInch.
 */
package com.app.carousel;

import android.content.Context;
import android.util.DisplayMetrics;

import kotlin.jvm.internal.Intrinsics;
import androidx.recyclerview.widget.LinearSmoothScroller;
import com.app.helpers.ShapeHelper;

public final class SnapSmoothScroller extends LinearSmoothScroller {

    public final float millisPerInch;

    public SnapSmoothScroller(Context context, float millisPerInch) {
        super(context);
        this.millisPerInch = millisPerInch;
    }

    // Distance that brings the view's center onto the container's center.
    @Override
    public final int calculateDtToFit(int viewStart, int viewEnd, int containerStart, int containerEnd, int pos) {
        int containerCenter = ShapeHelper.divideOffset(containerEnd, containerStart, 2, containerStart);
        // Example: a view from 100 to 300 has center 200; with a container center of 540 the
        // result is 340.
        int viewCenter = (viewEnd - viewStart) / 2 + viewStart;
        return containerCenter - viewCenter;
    }

    @Override
    public final float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        Intrinsics.checkNotNullParameter(displayMetrics, "displayMetrics");
        // Milliseconds per pixel: 100 ms per inch at 400 dpi gives 0.25, so a larger millisPerInch
        // scrolls slower.
        return this.millisPerInch / displayMetrics.densityDpi;
    }
}
