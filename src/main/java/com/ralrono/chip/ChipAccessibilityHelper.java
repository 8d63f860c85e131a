/*
 * Exposes a chip to accessibility services as two virtual views. Id 0 is the default for any point
 * and is handled as a click on the whole chip, while id 1 is a separate close-icon node. Hit
 * testing, the visible-id list, node population and click handling all use these same two ids, so
 * a change to one id must be made in every method. Clicks on id 1 call the listener held in
 * chip.h_2 directly. Focus changes on id 1 are written back to the chip and turned into a drawable
 * state for the close icon.
 */
package com.ralrono.chip;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.google.android.material.chip.Chip;
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;
import com.ralrono.accessibility.NodeAction;
import com.ralrono.accessibility.NodeInfo;
import com.ralrono.touchhelper.VirtualViewHelper;

import java.util.ArrayList;

public final class ChipAccessibilityHelper extends VirtualViewHelper {
   /**
    * The chip that every callback reads and acts on; it is stored apart from the host passed to
    * the superclass.
    */
   public final Chip chip;

   public ChipAccessibilityHelper(Chip chip, Chip host) {
      super(host);
      this.chip = chip;
   }

   @Override
   public final int getVirtualViewAt(float x, float y) {
      Rect emptyBounds = Chip.x;
      Chip chip = this.chip;
      boolean onCloseIcon;
      if (chip.d() && Chip.a(chip).contains(x, y)) {
         onCloseIcon = true;
      } else {
         onCloseIcon = false;
      }

      byte virtualViewId;
      if (onCloseIcon) {
         virtualViewId = 1;
      } else {
         virtualViewId = 0;
      }

      return virtualViewId;
   }

   /**
    * Id 0 is added unconditionally, so the chip node is always listed. Id 1 is added only when
    * chip.d() holds, the appearance is non-null with closeIconVisible set, and chip.h_2 holds a
    * listener.
    */
   @Override
   public final void getVisibleVirtualViews(ArrayList ids) {
      ids.add(0);
      Rect emptyBounds = Chip.x;
      Chip chip = this.chip;
      boolean hasCloseIcon = chip.d();
      boolean hasListener = false;
      boolean closeIconShown = false;
      if (hasCloseIcon) {
         ChipAppearance appearance = chip.e;
         boolean visible;
         if (appearance != null && appearance.closeIconVisible) {
            visible = true;
         } else {
            visible = false;
         }

         if (visible) {
            closeIconShown = true;
         } else {
            closeIconShown = false;
         }

         if (closeIconShown) {
            View.OnClickListener listener = chip.h_2;
            if (listener != null) {
               hasListener = true;
            }

            if (hasListener) {
               ids.add(1);
            }
         }
      }

   }

   @Override
   public final boolean performAction(int virtualViewId, int action, Bundle arguments) {
      boolean handled = false;
      boolean result;
      // 16 is the accessibility click action; any other action, and any id other than 0 or 1,
      // returns false without touching the chip.
      if (action != 16) {
         result = handled;
      } else {
         result = handled;
         Chip chip = this.chip;
         if (virtualViewId != 0) {
            if (virtualViewId != 1) {
               result = handled;
            } else {
               // Plays click sound effect 0, calls the listener, and returns true only if a
               // listener was present. The event for virtual view 1 (type 1) is sent only when
               // chip.t is set, and it does not change the result.
               chip.playSoundEffect(0);
               View.OnClickListener listener = chip.h_2;
               if (listener != null) {
                  listener.onClick(chip);
                  handled = true;
               }

               result = handled;
               if (chip.t) {
                  chip.s.sendEventForVirtualView(1, 1);
                  result = handled;
               }
            }
         } else {
            // Id 0 behaves like a normal tap, so the result is whatever performClick returns.
            result = chip.performClick();
         }
      }

      return result;
   }

   @Override
   public final void onPopulateNodeForHost(NodeInfo node) {
      Chip chip = this.chip;
      // Checkable, clickable, class name and text are read from the chip on each call, so the host
      // node follows the chip's current state.
      node.info.setCheckable(chip.e());
      node.info.setClickable(chip.isClickable());
      node.setClassName(chip.getAccessibilityClassName());
      node.setText(chip.getText());
   }

   @Override
   public final void onPopulateNodeForVirtualView(int virtualViewId, NodeInfo node) {
      if (virtualViewId == 1) {
         Chip chip = this.chip;
         CharSequence description = chip.getCloseIconContentDescription();
         if (description != null) {
            node.setContentDescription(description);
         } else {
            description = chip.getText();
            // Null or empty chip text becomes an empty label, and trim then drops whitespace at
            // both ends, which matters when that label is empty.
            CharSequence label = "";
            if (!TextUtils.isEmpty(description)) {
               label = description;
            }

            node.setContentDescription(chip.getContext().getString(R.string.mtrl_chip_close_icon_content_description, label).trim());
         }

         // Bounds from Chip.b(chip), a click action, the enabled flag and the Button class name
         // make the close icon a distinct clickable node.
         node.info.setBoundsInParent(Chip.b(chip));
         node.addAction(NodeAction.ACTION_CLICK);
         node.info.setEnabled(chip.isEnabled());
         node.setClassName(Button.class.getName());
      } else {
         // Any id other than 1 gets an empty description and the rectangle in Chip.x.
         node.setContentDescription("");
         node.info.setBoundsInParent(Chip.x);
      }
   }

   @Override
   public final void onVirtualViewFocusChanged(int virtualViewId, boolean hasFocus) {
      Chip chip = this.chip;
      // Only id 1 writes chip.n. For id 0 the previous value is kept, but the close-icon state
      // below is still recomputed.
      if (virtualViewId == 1) {
         chip.n = hasFocus;
      }

      ChipAppearance appearance = chip.e;
      boolean pressed = chip.n;
      int[] state;
      // A true chip.n yields pressed plus enabled; otherwise ChipAppearance.DEFAULT_STATE is used.
      if (pressed) {
         state = new int[]{android.R.attr.state_pressed, android.R.attr.state_enabled};
      } else {
         state = ChipAppearance.DEFAULT_STATE;
      }

      // Without a close icon nothing is updated. refreshDrawableState runs only when
      // setCloseIconState reports a change, which avoids needless redraws.
      if ((appearance.closeIcon != null ? appearance.setCloseIconState(state) : false)) {
         chip.refreshDrawableState();
      }
   }
}
