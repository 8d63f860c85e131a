/*
 * Wraps a layout whose root is a ConstraintLayout and has no child fields. inflate and bind both
 * end in the same cast, which throws ClassCastException for any other root type.
 */
package com.dortalor.pdf.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;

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

  /**
   * Inflates activity_merge_manage.xml without a parent.
   */
  public static EmptyRootBinding inflate(LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes have no parent to resolve against and are
    // dropped, so the code that adds this view must give it layout params.
    return bind(inflater.inflate(R.layout.activity_merge_manage, null, false));
  }

  public static EmptyRootBinding bind(View rootView) {
    return new EmptyRootBinding((ConstraintLayout) rootView);
  }
}
