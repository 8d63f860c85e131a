/*
 * Keeps the views of one merge-document row in final fields for both the merge file list and the
 * merge process list. The constructor checks nothing and stores what it is given, so the caller
 * must supply views from one inflated row. getRoot returns that row's ConstraintLayout.
 */
package com.dortalor.pdf.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * Binding of the merge document rows (item_merge_file and item_merge_process), which share their
 * ids. btnOption and btnSelect are kept as plain views because the two layouts give them different
 * types.
 */
public final class MergeProcessItemBinding implements androidx.viewbinding.ViewBinding {

  public final ConstraintLayout root;

  /**
   * Callers must cast btnOption and btnSelect to the type the inflated layout actually gives them
   * before calling any type-specific method.
   */
  public final View btnOption;

  public final View btnSelect;

  public final AppCompatTextView date;

  public final View divide;

  public final AppCompatTextView documentName;

  public final FrameLayout flContainerAds;

  public final AppCompatTextView size;

  public final ShapeableImageView thumbnail;

  public MergeProcessItemBinding(@NonNull ConstraintLayout root, @NonNull View btnOption,
      @NonNull View btnSelect, @NonNull AppCompatTextView date, @NonNull View divide,
      @NonNull AppCompatTextView documentName, @NonNull FrameLayout flContainerAds,
      @NonNull AppCompatTextView size, @NonNull ShapeableImageView thumbnail) {
    this.root = root;
    this.btnOption = btnOption;
    this.btnSelect = btnSelect;
    this.date = date;
    this.divide = divide;
    this.documentName = documentName;
    this.flContainerAds = flContainerAds;
    this.size = size;
    this.thumbnail = thumbnail;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return root;
  }
}
