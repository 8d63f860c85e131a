/*
 * Holds a ConstraintLayout root and its left and right LinearLayout containers, stored as passed;
 * getRoot returns the root.
 */
package com.dortalor.pdf.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ItemDualLayoutBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final LinearLayout leftContainer;

  public final LinearLayout rightContainer;

  /**
   * Both containers share a type, so passing them in reverse order compiles and swaps left with
   * right.
   */
  public ItemDualLayoutBinding(ConstraintLayout rootView, LinearLayout leftContainer,
      LinearLayout rightContainer) {
    this.rootView = rootView;
    this.leftContainer = leftContainer;
    this.rightContainer = rightContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
