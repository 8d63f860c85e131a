/*
 * Plain margin layout parameters built from a width and height, from another LayoutParams, or from
 * XML attributes, with no fields added.
 */
package com.ralrono.chip;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class ChipLayoutParams extends ViewGroup.MarginLayoutParams {
   public ChipLayoutParams(int width, int height) {
      super(width, height);
   }

   public ChipLayoutParams(ViewGroup.LayoutParams source) {
      super(source);
   }

   public ChipLayoutParams(Context context, AttributeSet attrs) {
      super(context, attrs);
   }
}
