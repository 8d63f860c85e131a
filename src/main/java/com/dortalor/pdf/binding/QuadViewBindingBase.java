/*
 * Abstract data binding that keeps four views in fields named by position, with no observable
 * fields and no binding component.
 */
package com.dortalor.pdf.binding;

import android.view.View;

public abstract class QuadViewBindingBase extends androidx.databinding.ViewDataBinding {
  public final View firstView;

  public final View secondView;

  public final View thirdView;

  public final View fourthView;

  public QuadViewBindingBase(View root,
      View firstView, View secondView, View thirdView, View fourthView) {
    super(root, 0, null);
    this.firstView = firstView;
    this.secondView = secondView;
    this.thirdView = thirdView;
    this.fourthView = fourthView;
  }
}
