/*
 * Keeps a chip group's check controller in step with its children. Each Chip added directly to the
 * group gets an id if it has none and is registered in the controller's checkables map. If it
 * arrives already checked, it is checked through the controller, and it is then given an internal
 * check-change listener. Removal clears that listener and drops the id from checkables and
 * checkedIds. Both callbacks then forward to an optional delegate.
 */
package com.ralrono.chip;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.app.webkit.ListenerDispatcher;
import com.ralrono.widget.CheckableItem;
import com.ralrono.widget.ChipGroupController;

public final class ChipGroupHierarchyListener implements ViewGroup.OnHierarchyChangeListener {
   public final ChipGroup chipGroup;
   /**
    * Optional second listener; while it is null, events are handled only here.
    */
   public ViewGroup.OnHierarchyChangeListener delegate;

   public ChipGroupHierarchyListener(ChipGroup chipGroup) {
      super();
      this.chipGroup = chipGroup;
   }

   @Override
   public final void onChildViewAdded(View parent, View child) {
      ChipGroup group = this.chipGroup;
      if (parent == group && child instanceof Chip) {
         // -1 is View.NO_ID. The id must be assigned before it becomes the map key below, or every
         // chip without an id would share key -1.
         if (child.getId() == -1) {
            child.setId(View.generateViewId());
         }

         ChipGroupController controller = group.h;
         int id = child.getId();
         Chip chip = (Chip)child;
         controller.checkables.put(id, chip);
         if (chip.isChecked()) {
            controller.check(chip);
         }

         chip.setInternalOnCheckedChangeListener(new ListenerDispatcher(controller, 28));
      }

      ViewGroup.OnHierarchyChangeListener listener = this.delegate;
      if (listener != null) {
         listener.onChildViewAdded(parent, child);
      }

   }

   @Override
   public final void onChildViewRemoved(View parent, View child) {
      ChipGroup group = this.chipGroup;
      if (parent == group && child instanceof Chip) {
         ChipGroupController controller = group.h;
         CheckableItem item = (Chip)child;
         controller.getClass();
         // The listener is cleared first, so a detached chip no longer reports check changes to
         // the controller.
         item.setInternalOnCheckedChangeListener(null);
         controller.checkables.remove(Integer.valueOf(item.getId()));
         controller.checkedIds.remove(item.getId());
      }

      ViewGroup.OnHierarchyChangeListener listener = this.delegate;
      if (listener != null) {
         listener.onChildViewRemoved(parent, child);
      }

   }
}
