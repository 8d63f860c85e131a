/*
 * ItemTouchHelper callback for drag reordering of the image list. During a drag, onMove moves rows
 * in the adapter and records the first source position and the latest target position. When the
 * drag ends, clearView makes a single reOrderItem call on the view model and resets both positions
 * to -1. A vibration marks the start of each drag.
 */
package com.app.reorder;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.app.util.AppUtils;
import com.dortalor.pdf.reader.presentation.image_to_pdf.reorder.ReOrderPageFragment;
import kotlin.jvm.internal.Intrinsics;

public final class ReorderTouchCallback extends ItemTouchHelper.Callback {
    public final ReOrderPageFragment fragment;
    /**
     * -1 means no drag is being tracked. Otherwise it holds the source position from the first
     * move of the drag.
     */
    public int fromPosition = -1;
    /**
     * Latest target of the current drag, overwritten on every move.
     */
    public int toPosition = -1;

    public ReorderTouchCallback(ReOrderPageFragment reOrderPageFragment) {
        this.fragment = reOrderPageFragment;
    }

    // Drag finished: hand the accumulated move to the view model once.
    @Override
    public final void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        super.clearView(recyclerView, viewHolder);
        int from = this.fromPosition;
        if (from != -1) {
            int to = this.toPosition;
            // Example: dragging row 1 past rows 2 and 3 records from 1 and to 3, giving
            // reOrderItem(1, 3). Dragging a row back to its start leaves from equal to to, so
            // nothing is sent.
            if (to != -1 && from != to) {
                this.fragment.getImageToPDFViewModel().reOrderItem(from, to);
            }
        }
        // The reset runs even when nothing was sent, so the next drag starts fresh.
        this.fromPosition = -1;
        this.toPosition = -1;
    }

    // Dragging in all four directions, swiping disabled.
    @Override
    public final int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        return 983055;
    }

    @Override
    public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        Integer targetPosition;
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        boolean moved = false;
        Integer sourcePosition = viewHolder.getBindingAdapterPosition();
        // -1 means the holder has no adapter position, and such a move is refused by returning
        // false.
        if (sourcePosition.intValue() == -1) {
            sourcePosition = null;
        }
        if (sourcePosition != null) {
            int from = sourcePosition.intValue();
            Integer position = target.getBindingAdapterPosition();
            if (position.intValue() == -1) {
                targetPosition = null;
            } else {
                targetPosition = position;
            }
            if (targetPosition != null) {
                int to = targetPosition.intValue();
                // Only the first move of a drag sets the source, so moves 1 to 2 and then 2 to 3
                // are reported as one move from 1 to 3.
                if (this.fromPosition == -1) {
                    this.fromPosition = from;
                }
                this.toPosition = to;
                // During the drag only the adapter rows move. The view model order changes once,
                // in clearView, so the two differ until the drag ends.
                this.fragment.getReOrderAdapter().notifyItemMoved(from, to);
                return true;
            }
        }
        return moved;
    }

    // State 2 is the drag state.
    @Override
    public final void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int i) {
        super.onSelectedChanged(viewHolder, i);
        if (i == 2) {
            // Other states, including the release back to idle, only run the super call.
            AppUtils.INSTANCE.vibrate(this.fragment.getContext());
        }
    }

    @Override
    public final void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // Only the argument is checked; nothing happens on a swipe.
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
    }
}
