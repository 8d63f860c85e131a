/*
 * Holds a ConstraintLayout root with an icon and a title, stored as passed; getRoot returns the
 * root.
 */
package com.dortalor.pdf.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ItemTextIconBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final AppCompatImageView icon;

  public final AppCompatTextView title;

  /**
   * title comes before icon here, the reverse of the field order; the two types differ, so a swap
   * fails to compile.
   */
  public ItemTextIconBinding(ConstraintLayout rootView, AppCompatTextView title,
      AppCompatImageView icon) {
    this.rootView = rootView;
    this.title = title;
    this.icon = icon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
