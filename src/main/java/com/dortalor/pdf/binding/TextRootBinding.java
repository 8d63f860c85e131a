/*
 * Binding for a layout whose root is itself a single AppCompatTextView; getRoot returns that view,
 * which is also its only field.
 */
package com.dortalor.pdf.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

public final class TextRootBinding implements androidx.viewbinding.ViewBinding {
  public final AppCompatTextView textView;

  public TextRootBinding(@NonNull AppCompatTextView textView) {
    this.textView = textView;
  }

  @Override
  public final View getRoot() {
    return textView;
  }

}
