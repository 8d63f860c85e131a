/*
 * Supplies the edge-specific geometry for a side sheet, with every method branching on side, so
 * one class covers a sheet on the left edge (0) and on the right edge (any other value). Offsets
 * come from the behavior's fields m, n, o, l_2 and k, read at call time, so they follow later
 * changes to the behavior. calculateSlideOffset, isNearerHidden and getMinOffset build on
 * getExpandedOffset and getHiddenOffset. The margin methods read or write only the left or the
 * right margin of the layout params.
 */
package com.app.sidesheet;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.sidesheet.SideSheetBehavior;
import com.app.sheet.BottomAppBarTarget;

public final class SideSheetEdgeHelper extends BottomAppBarTarget {
    public final SideSheetBehavior<?> behavior;
    // 0 for a sheet attached to the left edge, any other value for the right edge
    public final int side;

    @Override
    public final int getEdge() {
        switch(this.side) {
            case 0:
                return 1;
            default:
                return 0;
        }
    }

    @Override
    public final int getParentEdge(CoordinatorLayout parent) {
        switch(this.side) {
            case 0:
                return parent.getLeft();
            default:
                return parent.getRight();
        }
    }

    @Override
    public final int getExpandedOffset() {
        switch(this.side) {
            case 0:
                return Math.max(0, this.behavior.n + this.behavior.o);
            default:
                return Math.max(0, this.behavior.m - this.behavior.l_2 - this.behavior.o);
        }
    }

    @Override
    public final int getMaxOffset() {
        switch(this.side) {
            case 0:
                return this.behavior.o;
            default:
                return this.behavior.m;
        }
    }

    @Override
    public final int getCurrentMargin(ViewGroup.MarginLayoutParams marginLayoutParams) {
        switch(this.side) {
            case 0:
                return marginLayoutParams.leftMargin;
            default:
                return marginLayoutParams.rightMargin;
        }
    }

    @Override
    public final void setEdgeMargin(ViewGroup.MarginLayoutParams marginLayoutParams, int margin) {
        switch(this.side) {
            case 0:
                marginLayoutParams.leftMargin = margin;
                return;
            default:
                marginLayoutParams.rightMargin = margin;
                return;
        }
    }

    @Override
    public final int getOuterEdge(View view) {
        switch(this.side) {
            case 0:
                return view.getRight() + this.behavior.o;
            default:
                return view.getLeft() - this.behavior.o;
        }
    }

    @Override
    public final int getEdgeMargin(ViewGroup.MarginLayoutParams marginLayoutParams) {
        switch(this.side) {
            case 0:
                return marginLayoutParams.leftMargin;
            default:
                return marginLayoutParams.rightMargin;
        }
    }

    @Override
    public final int getMinOffset() {
        switch(this.side) {
            case 0:
                return -this.behavior.l_2;
            default:
                return getExpandedOffset();
        }
    }

    public SideSheetEdgeHelper(SideSheetBehavior<?> sideSheetBehavior, int side) {
        this.side = side;
        this.behavior = sideSheetBehavior;
    }

    @Override
    public final void updateMarginForPosition(ViewGroup.MarginLayoutParams marginLayoutParams, int position, int margin) {
        switch(this.side) {
            case 0:
                if (position <= this.behavior.m) {
                    marginLayoutParams.leftMargin = margin;
                    return;
                }
                return;
            default:
                if (position <= this.behavior.m) {
                    marginLayoutParams.rightMargin = this.behavior.m - position;
                    return;
                }
                return;
        }
    }

    @Override
    public final float calculateSlideOffset(int position) {
        switch(this.side) {
            case 0:
                int childLeft = getHiddenOffset();
                return ((float) (position - childLeft)) / ((float) ((getExpandedOffset() - childLeft)));
            default:
                int pivot = this.behavior.m;
                return ((float) (pivot - position)) / ((float) ((pivot - getExpandedOffset())));
        }
    }

    @Override
    public final boolean isHorizontalFling(float velocityX, float velocityY) {
        switch(this.side) {
            case 0:
                return Math.abs(velocityX) > Math.abs(velocityY) && Math.abs(velocityX) > ((float) 500);
            default:
                if (Math.abs(velocityX) <= Math.abs(velocityY) || Math.abs(velocityX) <= 500) {
                    return false;
                }
                return true;
        }
    }

    @Override
    public final int getHiddenOffset() {
        switch(this.side) {
            case 0:
                return -this.behavior.l_2 - this.behavior.o;
            default:
                return this.behavior.m;
        }
    }

    @Override
    public final boolean isMovingOutward(float velocity) {
        switch(this.side) {
            case 0:
                if (velocity > 0.0f) {
                    return true;
                }
                return false;
            default:
                if (velocity < 0.0f) {
                    return true;
                }
                return false;
        }
    }

    @Override
    public final boolean shouldHide(View view, float velocity) {
        switch(this.side) {
            case 0:
                if (Math.abs((((float) view.getLeft()) + (this.behavior.k * velocity))) > 0.5f) {
                    return true;
                }
                return false;
            default:
                if (Math.abs((((float) view.getRight()) + (this.behavior.k * velocity))) > 0.5f) {
                    return true;
                }
                return false;
        }
    }

    @Override
    public final boolean isNearerHidden(View view) {
        switch(this.side) {
            case 0:
                if (view.getRight() < (getExpandedOffset() - getHiddenOffset()) / 2) {
                    return true;
                }
                return false;
            default:
                if (view.getLeft() > (getExpandedOffset() + this.behavior.m) / 2) {
                    return true;
                }
                return false;
        }
    }
}
