package com.dortalor.pdf.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the views of one layout; getRoot always returns the outer ConstraintLayout, which every
 * other view is found under.
 */
public final class MergeBinding implements androidx.viewbinding.ViewBinding {

  public final ConstraintLayout rootLayout;

  public final FrameLayout adContainer;

  public final RecyclerView documentList;

  public MergeBinding(ConstraintLayout rootLayout, FrameLayout adContainer,
      RecyclerView documentList) {
    this.rootLayout = rootLayout;
    this.adContainer = adContainer;
    this.documentList = documentList;
  }

  @Override
  public View getRoot() {
    return rootLayout;
  }

}
