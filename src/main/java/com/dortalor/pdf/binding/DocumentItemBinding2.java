/*
 * Keeps the views of one recent-document row in final fields, so the adapter can set the name,
 * date, size and thumbnail and wire the favourite, select and option controls without repeated
 * lookups. The constructor finds and checks nothing and stores what it is given. The caller must
 * therefore pass views from the same inflated row, with the root first.
 */
package com.dortalor.pdf.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * Binding of the recent documents row (item_document_2); the adapter looks the views up and
 * passes them in.
 */
public final class DocumentItemBinding2 implements androidx.viewbinding.ViewBinding {

  public final ConstraintLayout root;

  public final AppCompatImageView favoriteButton;

  public final FrameLayout optionButton;

  public final AppCompatImageView selectButton;

  public final AppCompatTextView date;

  public final View divide;

  public final AppCompatTextView documentName;

  public final FrameLayout adContainer;

  public final AppCompatTextView size;

  public final ShapeableImageView thumbnail;

  public DocumentItemBinding2(@NonNull ConstraintLayout root,
      @NonNull AppCompatImageView favoriteButton, @NonNull FrameLayout optionButton,
      @NonNull AppCompatImageView selectButton, @NonNull AppCompatTextView date,
      @NonNull View divide, @NonNull AppCompatTextView documentName,
      @NonNull FrameLayout adContainer, @NonNull AppCompatTextView size,
      @NonNull ShapeableImageView thumbnail) {
    this.root = root;
    this.favoriteButton = favoriteButton;
    this.optionButton = optionButton;
    this.selectButton = selectButton;
    this.date = date;
    this.divide = divide;
    this.documentName = documentName;
    this.adContainer = adContainer;
    this.size = size;
    this.thumbnail = thumbnail;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    // The adapter uses this root as the row's item view; all the other fields are its descendants
    // only if the caller took them from it.
    return root;
  }
}
