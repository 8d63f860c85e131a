/*
 * Drives a snapping carousel from RecyclerView scroll callbacks. While the list moves, each
 * visible child is scaled down by its distance from the horizontal center. When scrolling stops,
 * the snap helper's chosen view decides the current page. A drag start sets wasDragging and fires
 * onDragStart. The next idle state reports a page change once per new position, then fires
 * onSettled only if a drag came before it.
 */
package com.app.carousel;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import com.dortalor.pdf.reader.lambdas.SwitchLambda;
import com.app.recycler.CarouselSnapHelper;
import com.pelveno.scroll.RecyclerScrollListener;
import com.dortalor.pdf.reader.presentation.widget.infinite_recycler_view.AutoScrollStarter;

public final class CarouselScrollListener extends RecyclerScrollListener {
    public boolean wasDragging;
    public final SdkInitFactory onDragStart;
    public final AutoScrollStarter onSettled;
    public final SwitchLambda onPageChanged;
    public final CarouselSnapHelper snapHelper;
    public final float shrinkFactor;
    public int currentPosition;

    public CarouselScrollListener(CarouselSnapHelper carouselSnapHelper, float shrinkFactor, SwitchLambda switchLambda, SdkInitFactory sdkInitFactory, AutoScrollStarter autoScrollStarter) {
        this.snapHelper = carouselSnapHelper;
        this.shrinkFactor = shrinkFactor;
        this.onPageChanged = switchLambda;
        this.onDragStart = sdkInitFactory;
        this.onSettled = autoScrollStarter;
        // Starts at -1, matching RecyclerView's NO_POSITION, so the first settled snap view is
        // always reported as a page change.
        this.currentPosition = -1;
    }

    @Override // com.pelveno.scroll.RecyclerScrollListener
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        // State 0 is SCROLL_STATE_IDLE and 1 is SCROLL_STATE_DRAGGING; settling (2) is ignored.
        if (newState != 0) {
            if (newState == 1) {
                this.wasDragging = true;
                this.onDragStart.invoke();
                return;
            }
            return;
        }
        View findSnapView = this.snapHelper.findSnapView(recyclerView.getLayoutManager());
        if (findSnapView == null) {
            return;
        }
        int childAdapterPosition = recyclerView.getChildAdapterPosition(findSnapView);
        // Skips snap views with no adapter position (-1) and repeats of the page already reported.
        if (childAdapterPosition != -1 && childAdapterPosition != this.currentPosition) {
            this.onPageChanged.invoke(Integer.valueOf(childAdapterPosition));
            this.currentPosition = childAdapterPosition;
        }
        if (this.wasDragging) {
            this.wasDragging = false;
            this.onSettled.invoke();
        }
    }

    @Override // com.pelveno.scroll.RecyclerScrollListener
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        // Half the width is both the list's center x and the distance at which scale drops to 1 -
        // shrinkFactor; a zero width (not laid out yet) would divide by zero.
        float width = recyclerView.getWidth() / 2.0f;
        if (width == 0.0f) {
            return;
        }
        int childCount = recyclerView.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = recyclerView.getChildAt(i);
            // Children shrink the farther their center is from the middle of the list.
            float max = Math.max(0.0f, 1.0f - Math.abs(width - (layoutManager.getDecoratedRight(childAt) + layoutManager.getDecoratedLeft(childAt)) / 2.0f) / width * this.shrinkFactor);
            childAt.setScaleX(max);
            childAt.setScaleY(max);
        }
    }
}
