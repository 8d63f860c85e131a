/*
 * Holds a ConstraintLayout root, a title, a FrameLayout container and five TextContent widgets
 * named by position. Callers pass every view to the constructor, and getRoot returns the root.
 */
package com.dortalor.pdf.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dortalor.pdf.reader.widget.TextContent;

public final class TextContentGridBinding implements androidx.viewbinding.ViewBinding {
  public final ConstraintLayout root;
  public final AppCompatTextView titleText;
  public final TextContent contentLeft;
  public final TextContent contentRight;
  public final FrameLayout container;
  public final TextContent contentCenter;
  public final TextContent contentBottom;
  public final TextContent contentTop;

  /**
   * Order is left, right, container, center, bottom, top. The five TextContent parameters share a
   * type, so swapping two of them compiles but places the wrong widget in each field.
   */
  public TextContentGridBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView titleText, @NonNull TextContent contentLeft,
      @NonNull TextContent contentRight, @NonNull FrameLayout container,
      @NonNull TextContent contentCenter, @NonNull TextContent contentBottom,
      @NonNull TextContent contentTop) {
    this.root = rootView;
    this.titleText = titleText;
    this.contentLeft = contentLeft;
    this.contentRight = contentRight;
    this.container = container;
    this.contentCenter = contentCenter;
    this.contentBottom = contentBottom;
    this.contentTop = contentTop;
  }

  @Override
  public final View getRoot() {
    return root;
  }

}
