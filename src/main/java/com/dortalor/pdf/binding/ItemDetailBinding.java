/*
 * Holds the root and seven child views of a details item, stored as given with no checks; getRoot
 * returns the root.
 */
package com.dortalor.pdf.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ItemDetailBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final AppCompatTextView author;

  public final AppCompatTextView date;

  public final AppCompatImageView icon;

  public final AppCompatTextView pages;

  public final AppCompatTextView path;

  public final AppCompatTextView size;

  public final AppCompatTextView title;

  /**
   * Parameter order differs from field order: icon comes second, before date. The six
   * AppCompatTextView parameters are interchangeable to the compiler, so passing size where path
   * belongs compiles and shows the wrong text.
   */
  public ItemDetailBinding(ConstraintLayout rootView, AppCompatTextView author,
      AppCompatImageView icon, AppCompatTextView date, AppCompatTextView pages,
      AppCompatTextView path, AppCompatTextView size, AppCompatTextView title) {
    this.rootView = rootView;
    this.author = author;
    this.date = date;
    this.icon = icon;
    this.pages = pages;
    this.path = path;
    this.size = size;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
