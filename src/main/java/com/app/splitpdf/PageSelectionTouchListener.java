/*
 * Sorts single-finger touches on a RecyclerView of pages into press, drag, tap, long press,
 * multi-item and cancel callbacks, and it never consumes the event. Only touches that fall inside
 * a child's view tagged item_page_selection count. While the finger is down, each entry into a new
 * item records its position and time and raises a count. On up or cancel, one end callback is
 * chosen from that count and the press duration, and then the state is reset.
 */
package com.app.splitpdf;

import android.content.Context;
import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;


public abstract class PageSelectionTouchListener implements RecyclerView.OnItemTouchListener {
    public final GestureDetector gestureDetector;
    /**
     * Position of the item entered last, compared with the current one to detect a move onto
     * another page.
     */
    public int lastPosition;
    /**
     * Wall-clock time at which the current item was entered, used to tell a tap from a long press.
     */
    public long pressStartTime;
    /**
     * Number of item entries in this gesture; a value of 1 means the finger stayed on one page.
     */
    public int touchCount;
    /**
     * Position under the finger at release, or -1 when the release landed outside a tagged view.
     */
    public int upPosition;
    /**
     * True while the finger is inside a tagged view; it is cleared on leaving, so coming back to
     * the same page counts as a new entry.
     */
    public boolean isPressed = false;
    /**
     * Set only when a down event lands on an item; drag callbacks and the tap or long-press ending
     * require it.
     */
    public boolean isTouchDown = false;

    public PageSelectionTouchListener(Context context) {
        this.gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener());
    }

    /**
     * Compares the raw screen position with each view's visible on-screen rectangle, returns true
     * on the first hit, and returns false when no views are given.
     */
    public static boolean isEventInViews(MotionEvent motionEvent, View... views) {
        Rect rect = new Rect();
        int rawX = (int) motionEvent.getRawX();
        int rawY = (int) motionEvent.getRawY();
        for (View view : views) {
            view.getGlobalVisibleRect(rect);
            if (rect.contains(rawX, rawY)) {
                return true;
            }
        }
        return false;
    }

    public abstract void onSingleTap();

    public abstract void onPressDown(int position);

    public abstract void onMultiTouch();

    /**
     * Optional hook that does nothing unless a subclass overrides it.
     */
    public void onLongPress() {
    }

    public abstract void onDragItem(int position);

    public abstract void onTouchCancel();

    @Override
    public final boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        // Events with more than one finger are ignored and leave all tracking state unchanged.
        if (motionEvent.getPointerCount() > 1) {
            return false;
        }
        this.gestureDetector.onTouchEvent(motionEvent);
        int action = motionEvent.getAction();
        // Anything but up, pointer-up or cancel tracks the item under the finger.
        if (action != 1 && action != 6 && action != 3) {
            View childView = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
            if (childView != null) {
                View taggedView = childView.findViewWithTag("item_page_selection");
                if (taggedView == null || !isEventInViews(motionEvent, taggedView)) {
                    this.isPressed = false;
                } else {
                    // RecyclerView reports -1 when a holder has no adapter position, and the check
                    // below skips that case.
                    int absoluteAdapterPosition = recyclerView.getChildViewHolder(childView).getAbsoluteAdapterPosition();
                    // Only a new entry counts: the finger either was outside any tagged view or
                    // has moved to a different position.
                    if ((!this.isPressed || absoluteAdapterPosition != this.lastPosition) && absoluteAdapterPosition != -1) {
                        this.pressStartTime = System.currentTimeMillis();
                        this.isPressed = true;
                        int pressAction = motionEvent.getAction();
                        // Action 0 is down and 2 is move, and a move reports a drag only when the
                        // gesture began with a down on an item.
                        if (pressAction == 0) {
                            onPressDown(absoluteAdapterPosition);
                            this.isTouchDown = true;
                        } else if (this.isTouchDown && pressAction == 2) {
                            onDragItem(absoluteAdapterPosition);
                        }
                        int count = this.touchCount;
                        this.lastPosition = absoluteAdapterPosition;
                        this.touchCount = count + 1;
                    }
                }
            } else {
                this.isPressed = false;
            }
            return false;
        }
        View childView = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
        RecyclerView.ViewHolder viewHolder = null;
        // A release outside a tagged view leaves -1, which rules out both tap and long press
        // below.
        this.upPosition = -1;
        if (childView != null) {
            View taggedView = childView.findViewWithTag("item_page_selection");
            if (taggedView != null && isEventInViews(motionEvent, taggedView)) {
                viewHolder = recyclerView.getChildViewHolder(childView);
                this.upPosition = viewHolder.getAbsoluteAdapterPosition();
            }
        }
        int count = this.touchCount;
        // Lifting 30 ms after a down on page 4 gives a tap, and lifting at 200 ms gives a long
        // press. Sliding from page 4 to 5 makes the count 2 and calls onMultiTouch. No entry, or a
        // single entry that did not begin with a down, ends as cancel, and a single entry released
        // off its page calls nothing.
        if (count == 1 && this.isTouchDown) {
            if (!(viewHolder == null || this.upPosition == -1)) {
                if (System.currentTimeMillis() - this.pressStartTime < 50) {
                    onSingleTap();
                } else {
                    onLongPress();
                }
            }
        } else if (count > 1) {
            onMultiTouch();
        } else {
            onTouchCancel();
        }
        // The reset gives the next gesture a clean start, and returning false lets the
        // RecyclerView scroll and its children receive clicks.
        this.isPressed = false;
        this.isTouchDown = false;
        this.touchCount = 0;
        return false;
    }

    @Override
    public final void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        this.gestureDetector.onTouchEvent(motionEvent);
    }

    @Override
    public final void onRequestDisallowInterceptTouchEvent(boolean disallow) {
    }
}
