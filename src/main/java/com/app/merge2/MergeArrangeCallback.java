/*
 * Lets the user reorder the merge list by dragging rows up and down. Each accepted move goes first
 * to the fragment's view model, is then logged as an analytics event, and is finally reported to
 * the fragment's adapter so the list on screen follows the reordered data.
 */
package com.app.merge2;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.app.util.AnalyticsEvents;
import com.dortalor.pdf.reader.presentation.merge.process.MergeProcessFragment;

public final class MergeArrangeCallback extends ItemTouchHelper.SimpleCallback {
    public final MergeProcessFragment fragment;

    public MergeArrangeCallback(MergeProcessFragment mergeProcessFragment) {
        // Drag flags 3 combine ItemTouchHelper.UP (1) and DOWN (2); swipe flags 0 turn swiping
        // off, which is why onSwiped has nothing to do.
        super(3, 0);
        this.fragment = mergeProcessFragment;
    }

    @Override
    public final void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // Intentionally empty.
    }

    @Override
    public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // A position of -1 is RecyclerView.NO_POSITION, meaning the holder has no bound data
        // position at the moment; either side missing refuses the move with false.
        Integer fromPosition = Integer.valueOf(viewHolder.getBindingAdapterPosition());
        if (fromPosition.intValue() == -1) {
            fromPosition = null;
        }
        if (fromPosition != null) {
            int from = fromPosition.intValue();
            Integer toPosition = Integer.valueOf(target.getBindingAdapterPosition());
            if (toPosition.intValue() == -1) {
                toPosition = null;
            }
            if (toPosition != null) {
                int to = toPosition.intValue();
                MergeProcessFragment mergeProcessFragment = this.fragment;
                // The data is moved before notifyItemMoved so the adapter reads the new order;
                // dragging row 2 over row 1 calls moveItem(2, 1) and then notifyItemMoved(2, 1).
                mergeProcessFragment.getViewModel().moveItem(from, to);
                AnalyticsEvents.logMergeAction("merge_arrange");
                mergeProcessFragment.getMergeProcessAdapter().notifyItemMoved(from, to);
                return true;
            }
            return false;
        }
        return false;
    }
}
