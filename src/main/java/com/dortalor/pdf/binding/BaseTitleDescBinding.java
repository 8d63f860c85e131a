package com.dortalor.pdf.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * Base holding a title and a description view. 0 and null always go to the superclass; subclasses
 * choose which views fill these fields.
 */
public abstract class BaseTitleDescBinding extends com.ralrono.q2.e {


  public static final int DEFAULT_FLAG = 0;
  @NonNull
  public final AppCompatTextView titleView;

  @NonNull
  public final AppCompatTextView descView;

  public BaseTitleDescBinding(@NonNull View root, @NonNull AppCompatTextView titleView, @NonNull AppCompatTextView descView) {
    super(root, DEFAULT_FLAG, null);
    this.titleView = titleView;
    this.descView = descView;
  }

}
