package com.dortalor.pdf.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Same shape as LayoutRootBinding: a ConstraintLayout root and no child views.
 */
public final class EmptyRootBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public EmptyRootBinding(ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
