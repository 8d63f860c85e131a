/*
 * Pairs a ConstraintLayout root with its divider view. Both are stored as passed and getRoot
 * returns the root; the class adds no checks or logic of its own.
 */
package com.dortalor.pdf.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ItemDividerBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final View divider;

  public ItemDividerBinding(ConstraintLayout rootView, View divider) {
    this.rootView = rootView;
    this.divider = divider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
