/*
 * Wraps the view tree of the bottom_sheet_create_pdf_2 layout: a LinearLayout root, six
 * AppCompatTextView children and one FrameLayout child, all required. inflate inflates and
 * optionally attaches, then hands the root to bind; bind looks up each child once and builds the
 * binding only when every lookup succeeds, otherwise it throws before any instance exists.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;

/**
 * View binding for bottom_sheet_create_pdf_2.xml.
 */
public final class BottomSheetCreatePdf2Binding implements ViewBinding {
  /**
   * Returned by getRoot typed as LinearLayout; the cast in bind is what guarantees that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView btnAddSign;

  @NonNull
  public final AppCompatTextView btnAiSummarize;

  @NonNull
  public final AppCompatTextView btnImageToPdf;

  @NonNull
  public final AppCompatTextView btnOpenFile;

  @NonNull
  public final AppCompatTextView btnScan;

  @NonNull
  public final AppCompatTextView btnWord2Pdf;

  @NonNull
  public final FrameLayout flContainerAds;

  /**
   * Private so that bind is the only way to get an instance; arguments follow alphabetical field
   * order, which differs from bind's lookup order, and the six same-typed text views make a
   * positional swap compile without error.
   */
  private BottomSheetCreatePdf2Binding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView btnAddSign, @NonNull AppCompatTextView btnAiSummarize,
      @NonNull AppCompatTextView btnImageToPdf, @NonNull AppCompatTextView btnOpenFile,
      @NonNull AppCompatTextView btnScan, @NonNull AppCompatTextView btnWord2Pdf,
      @NonNull FrameLayout flContainerAds) {
    this.rootView = rootView;
    this.btnAddSign = btnAddSign;
    this.btnAiSummarize = btnAiSummarize;
    this.btnImageToPdf = btnImageToPdf;
    this.btnOpenFile = btnOpenFile;
    this.btnScan = btnScan;
    this.btnWord2Pdf = btnWord2Pdf;
    this.flContainerAds = flContainerAds;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for the three-argument overload with no parent and no attach, so the root gets no
   * parent-derived layout parameters.
   */
  @NonNull
  public static BottomSheetCreatePdf2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetCreatePdf2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false here so the single addView below decides attachment; parent must
    // be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_sheet_create_pdf_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetCreatePdf2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in a fixed order and stop at the first miss: with btnScan and flContainerAds
    // both absent, id still holds btnScan's ID when the block is left, so only btnScan is
    // reported.
    missingId: {
      id = R.id.btnOpenFile;
      AppCompatTextView btnOpenFile = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenFile == null) {
        break missingId;
      }

      id = R.id.btnImageToPdf;
      AppCompatTextView btnImageToPdf = ViewBindings.findChildViewById(rootView, id);
      if (btnImageToPdf == null) {
        break missingId;
      }

      id = R.id.btnWord2Pdf;
      AppCompatTextView btnWord2Pdf = ViewBindings.findChildViewById(rootView, id);
      if (btnWord2Pdf == null) {
        break missingId;
      }

      id = R.id.btnScan;
      AppCompatTextView btnScan = ViewBindings.findChildViewById(rootView, id);
      if (btnScan == null) {
        break missingId;
      }

      id = R.id.btnAiSummarize;
      AppCompatTextView btnAiSummarize = ViewBindings.findChildViewById(rootView, id);
      if (btnAiSummarize == null) {
        break missingId;
      }

      id = R.id.btnAddSign;
      AppCompatTextView btnAddSign = ViewBindings.findChildViewById(rootView, id);
      if (btnAddSign == null) {
        break missingId;
      }

      id = R.id.flContainerAds;
      FrameLayout flContainerAds = ViewBindings.findChildViewById(rootView, id);
      if (flContainerAds == null) {
        break missingId;
      }

      return new BottomSheetCreatePdf2Binding((LinearLayout) rootView, btnAddSign, btnAiSummarize,
          btnImageToPdf, btnOpenFile, btnScan, btnWord2Pdf, flContainerAds);
    }
    // Only reached via break; the resource name, not the raw integer, goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
