/*
 * Holds the ConstraintLayout root of an item layout together with its button, message and title
 * views; the constructor stores them without checks and getRoot returns the root. No inflate or
 * bind method exists here, so callers find the views themselves and pass them in.
 */
package com.dortalor.pdf.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import androidx.viewbinding.ViewBinding;

public final class ItemButtonBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final MaterialButton button;

  public final AppCompatTextView message;

  public final AppCompatTextView title;

  public ItemButtonBinding(ConstraintLayout rootView, MaterialButton button,
      AppCompatTextView message, AppCompatTextView title) {
    this.rootView = rootView;
    this.button = button;
    this.message = message;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
