/*
 * Wraps a ConstraintLayout root with no child views; getRoot hands back exactly the view given to
 * the constructor.
 */
package com.dortalor.pdf.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LayoutRootBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public LayoutRootBinding(ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
