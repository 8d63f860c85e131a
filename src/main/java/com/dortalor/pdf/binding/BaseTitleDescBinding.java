package com.dortalor.pdf.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;

/**
 * Base holding the cancel and save buttons of a title and description dialog. 0 and null always
 * go to the superclass; subclasses choose which views fill these fields.
 */
public abstract class BaseTitleDescBinding extends androidx.databinding.ViewDataBinding {


  public static final int DEFAULT_FLAG = 0;
  @NonNull
  public final AppCompatTextView btnCancel;

  @NonNull
  public final AppCompatTextView btnSave;

  public BaseTitleDescBinding(@NonNull View root, @NonNull AppCompatTextView btnCancel, @NonNull AppCompatTextView btnSave) {
    super(root, DEFAULT_FLAG, null);
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
  }

  public static BaseTitleDescBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BaseTitleDescBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflateInternal(inflater, R.layout.dialog_not_save, root,
        attachToRoot, null);
  }
}
