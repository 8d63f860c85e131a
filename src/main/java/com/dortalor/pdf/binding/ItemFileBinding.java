/*
 * Holds the root and child views of a file list item, all supplied by the caller and stored
 * without checks; getRoot returns the ConstraintLayout root.
 */
package com.dortalor.pdf.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import androidx.viewbinding.ViewBinding;

public final class ItemFileBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final AppCompatImageView btnMore;

  public final LinearLayout infoContainer;

  public final AppCompatTextView date;

  public final AppCompatTextView size;

  public final ShapeableImageView thumbnail;

  public final FrameLayout thumbnailContainer;

  public final AppCompatTextView title;

  /**
   * The parameter order is unlike the field order: date comes first, then thumbnailContainer,
   * btnMore, thumbnail, infoContainer, size and title. date, size and title are all
   * AppCompatTextView, so mixing them up compiles and shows values in the wrong places.
   */
  public ItemFileBinding(ConstraintLayout rootView, AppCompatTextView date,
      FrameLayout thumbnailContainer, AppCompatImageView btnMore, ShapeableImageView thumbnail,
      LinearLayout infoContainer, AppCompatTextView size, AppCompatTextView title) {
    this.rootView = rootView;
    this.btnMore = btnMore;
    this.infoContainer = infoContainer;
    this.date = date;
    this.size = size;
    this.thumbnail = thumbnail;
    this.thumbnailContainer = thumbnailContainer;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
