/*
 * Builds a typed handle over the bookmark bottom sheet's view tree: a LinearLayout root plus five
 * required children. Both inflate overloads funnel into bind, which resolves every child once and
 * passes them to the private constructor, so the public fields are fixed and non-null for the
 * binding's life.
 */
package com.dortalor.pdf.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;

/**
 * View binding for bottom_sheet_bookmark.xml.
 */
public final class BottomSheetBookmarkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout actionBtn;

  @NonNull
  public final AppCompatTextView actionContent;

  @NonNull
  public final AppCompatTextView btnClearAll;

  @NonNull
  public final AppCompatTextView contentEmpty;

  @NonNull
  public final RecyclerView rvContent;

  /**
   * Only bind calls this, with arguments in alphabetical field order rather than lookup order;
   * three parameters share the AppCompatTextView type, so swapping them would still compile.
   */
  private BottomSheetBookmarkBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout actionBtn,
      @NonNull AppCompatTextView actionContent, @NonNull AppCompatTextView btnClearAll,
      @NonNull AppCompatTextView contentEmpty, @NonNull RecyclerView rvContent) {
    this.rootView = rootView;
    this.actionBtn = actionBtn;
    this.actionContent = actionContent;
    this.btnClearAll = btnClearAll;
    this.contentEmpty = contentEmpty;
    this.rvContent = rvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetBookmarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach always false so parent only supplies layout parameters, then attaches by
   * addView; attachToParent true with a null parent throws NullPointerException there.
   */
  @NonNull
  public static BottomSheetBookmarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_bookmark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetBookmarkBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step sets id before searching, so a break leaves id on the first missing child; if
    // btnClearAll and rvContent are both absent, the error names btnClearAll.
    missingId: {
      id = R.id.btnClearAll;
      AppCompatTextView btnClearAll = ViewBindings.findChildViewById(rootView, id);
      if (btnClearAll == null) {
        break missingId;
      }

      id = R.id.rvContent;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.contentEmpty;
      AppCompatTextView contentEmpty = ViewBindings.findChildViewById(rootView, id);
      if (contentEmpty == null) {
        break missingId;
      }

      id = R.id.actionBtn;
      FrameLayout actionBtn = ViewBindings.findChildViewById(rootView, id);
      if (actionBtn == null) {
        break missingId;
      }

      id = R.id.actionContent;
      AppCompatTextView actionContent = ViewBindings.findChildViewById(rootView, id);
      if (actionContent == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout, even with all five children
      // found.
      return new BottomSheetBookmarkBinding((LinearLayout) rootView, actionBtn, actionContent,
          btnClearAll, contentEmpty, rvContent);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
