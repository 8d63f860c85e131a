/*
 * View binding that holds only a ConstraintLayout root and returns it from getRoot.
 */
package com.dortalor.pdf.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class EmptyLayoutBinding2 implements androidx.viewbinding.ViewBinding {

  public final ConstraintLayout rootLayout;

  public EmptyLayoutBinding2(ConstraintLayout rootLayout) {
    this.rootLayout = rootLayout;
  }

  @Override
  public View getRoot() {
    return rootLayout;
  }

}
