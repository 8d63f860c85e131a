package com.dortalor.pdf.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * Base for layouts with one exit image; subclasses pass it already cast, and 0 and null always go
 * to the superclass.
 */
public abstract class BaseExitImageBinding extends com.ralrono.q2.e {
  public static final int DEFAULT_FLAG = 0;
  @NonNull
  public final AppCompatImageView exitImage;
  public BaseExitImageBinding(@NonNull View root, @NonNull AppCompatImageView exitImage) {
    super(root, DEFAULT_FLAG, null);
    this.exitImage = exitImage;
  }

}
