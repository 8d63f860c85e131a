/*
 * Binds the bottom_sheet_option_ai layout: a LinearLayout root with two required AppCompatTextView
 * children. inflate delegates to bind, which resolves both by ID and throws NullPointerException
 * naming whichever is absent first.
 */
package com.dortalor.pdf.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;

/**
 * View binding for bottom_sheet_option_ai.xml.
 */
public final class BottomSheetOptionAiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView btnAiSummarize;

  @NonNull
  public final AppCompatTextView btnAiTranslate;

  /**
   * Takes btnAiSummarize before btnAiTranslate, alphabetical order, whereas bind looks up
   * btnAiTranslate first; both are AppCompatTextView, so a swap would compile.
   */
  private BottomSheetOptionAiBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView btnAiSummarize, @NonNull AppCompatTextView btnAiTranslate) {
    this.rootView = rootView;
    this.btnAiSummarize = btnAiSummarize;
    this.btnAiTranslate = btnAiTranslate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetOptionAiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout parameters during inflation; attaching happens through addView and
   * needs parent non-null when attachToParent is true.
   */
  @NonNull
  public static BottomSheetOptionAiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_option_ai, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetOptionAiBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Because btnAiTranslate is checked first, a layout missing both children reports
    // btnAiTranslate.
    missingId: {
      id = R.id.btnAiTranslate;
      AppCompatTextView btnAiTranslate = ViewBindings.findChildViewById(rootView, id);
      if (btnAiTranslate == null) {
        break missingId;
      }

      id = R.id.btnAiSummarize;
      AppCompatTextView btnAiSummarize = ViewBindings.findChildViewById(rootView, id);
      if (btnAiSummarize == null) {
        break missingId;
      }

      // Throws ClassCastException for a root that is not a LinearLayout.
      return new BottomSheetOptionAiBinding((LinearLayout) rootView, btnAiSummarize,
          btnAiTranslate);
    }
    // id still holds the failed lookup's ID, converted here to its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
