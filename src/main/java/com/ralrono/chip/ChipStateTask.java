/*
 * Font callback whose behaviour depends on type. For type 0 the target is a Chip, and its text is
 * applied again once a font arrives. For any other type the target is a z: its e flag is set and
 * the owner from f.get() is told the text size changed. Type 0 ignores failures, while other types
 * handle a failure like an asynchronous success.
 */
package com.ralrono.chip;

import android.graphics.Typeface;

import com.google.android.material.chip.Chip;
import com.ralrono.font.FontRequestCallback;
import com.ralrono.ub.z;
import com.ralrono.widget.TextDrawableOwner;

public final class ChipStateTask extends FontRequestCallback {
   /**
    * 0 selects the Chip path and every other value the z path; target must match the type, or the
    * cast throws ClassCastException.
    */
   public final int type;
   public final Object target;

   public ChipStateTask(Object target, int type) {
      super();
      this.type = type;
      this.target = target;
   }

   private void onFontFailureInternal(int reason) {
   }

   @Override
   public final void onFontRetrievalFailed(int reason) {
      switch (this.type) {
         case 0:
            break;
         default:
            z helper = (z)this.target;
            helper.e = true;
            TextDrawableOwner owner = (TextDrawableOwner)helper.f.get();
            if (owner != null) {
               owner.onTextSizeChange();
            }
      }
   }

   @Override
   public final void onFontRetrieved(Typeface typeface, boolean resolvedSynchronously) {
      switch (this.type) {
         case 0:
            Chip chip = (Chip)this.target;
            ChipAppearance appearance = chip.e;
            CharSequence text;
            // Setting the text again, then requesting layout and invalidating, makes the chip
            // measure and draw with the new typeface.
            if (appearance.drawText) {
               text = appearance.text;
            } else {
               text = chip.getText();
            }

            chip.setText(text);
            chip.requestLayout();
            chip.invalidate();
            break;
         default:
            // A synchronous result skips the notification, so only fonts resolved later set the
            // flag and notify the owner.
            if (!resolvedSynchronously) {
               z helper = (z)this.target;
               helper.e = true;
               TextDrawableOwner owner = (TextDrawableOwner)helper.f.get();
               if (owner != null) {
                  owner.onTextSizeChange();
               }
            }
      }
   }
}
