/*
 * Abstract data-binding base for the activity_exit layout that exposes one image view to its
 * subclasses. The inflate overloads give the layout ID to ViewDataBinding.inflateInternal, which
 * inflates it and builds the concrete binding.
 */
package com.dortalor.pdf.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;

public abstract class BaseExitImageBinding extends androidx.databinding.ViewDataBinding {
  public static final int DEFAULT_FLAG = 0;
  @NonNull
  public final AppCompatImageView exitImage;
  public BaseExitImageBinding(@NonNull View root, @NonNull AppCompatImageView exitImage) {
    super(root, DEFAULT_FLAG, null);
    this.exitImage = exitImage;
  }

  public static BaseExitImageBinding inflate(LayoutInflater inflater) {
    // The null parent and false mean the view is inflated on its own and never attached.
    return inflate(inflater, null, false);
  }

  public static BaseExitImageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflateInternal(inflater, R.layout.activity_exit, root,
        attachToRoot, null);
  }
}
