/*
 * Holds typed references into the create-PDF bottom sheet: a LinearLayout root, seven
 * AppCompatTextView children and a FrameLayout, each required. Callers go through inflate, which
 * inflates and optionally attaches before delegating, or straight to bind for an already inflated
 * tree; either way bind is the single place children are resolved and the private constructor the
 * single place fields are set.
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
 * View binding for bottom_sheet_create_pdf.xml.
 */
public final class BottomSheetCreatePdfBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every public field here, assigned once in the constructor from a non-null lookup, so
   * readers need no null check.
   */
  @NonNull
  public final AppCompatTextView btnBlankPdf;

  @NonNull
  public final AppCompatTextView btnImageToPdf;

  @NonNull
  public final AppCompatTextView btnOpenFile;

  @NonNull
  public final AppCompatTextView btnPdfToImage;

  @NonNull
  public final AppCompatTextView btnPdfToWord;

  @NonNull
  public final AppCompatTextView btnScan;

  @NonNull
  public final AppCompatTextView btnWordToPdf;

  @NonNull
  public final FrameLayout flContainerAds;

  /**
   * Parameters are in alphabetical order while bind finds views in a different order; since seven
   * parameters are AppCompatTextView, matching them by position is the only thing keeping each
   * field on the right view.
   */
  private BottomSheetCreatePdfBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView btnBlankPdf, @NonNull AppCompatTextView btnImageToPdf,
      @NonNull AppCompatTextView btnOpenFile, @NonNull AppCompatTextView btnPdfToImage,
      @NonNull AppCompatTextView btnPdfToWord, @NonNull AppCompatTextView btnScan,
      @NonNull AppCompatTextView btnWordToPdf, @NonNull FrameLayout flContainerAds) {
    this.rootView = rootView;
    this.btnBlankPdf = btnBlankPdf;
    this.btnImageToPdf = btnImageToPdf;
    this.btnOpenFile = btnOpenFile;
    this.btnPdfToImage = btnPdfToImage;
    this.btnPdfToWord = btnPdfToWord;
    this.btnScan = btnScan;
    this.btnWordToPdf = btnWordToPdf;
    this.flContainerAds = flContainerAds;
  }

  /**
   * Covariant return: callers get the LinearLayout without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetCreatePdfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is given parent but attach false, so the root receives parent-based layout
   * parameters without being added; addView then attaches only on request, which throws
   * NullPointerException if parent is null.
   */
  @NonNull
  public static BottomSheetCreatePdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_create_pdf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetCreatePdfBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Eight lookups in sequence; id is overwritten before each one, so the value at a break is
    // always the missing view's ID. Example: if btnOpenFile exists but btnBlankPdf does not, the
    // second step breaks with id equal to R.id.btnBlankPdf.
    missingId: {
      id = R.id.btnOpenFile;
      AppCompatTextView btnOpenFile = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenFile == null) {
        break missingId;
      }

      id = R.id.btnBlankPdf;
      AppCompatTextView btnBlankPdf = ViewBindings.findChildViewById(rootView, id);
      if (btnBlankPdf == null) {
        break missingId;
      }

      id = R.id.btnImageToPdf;
      AppCompatTextView btnImageToPdf = ViewBindings.findChildViewById(rootView, id);
      if (btnImageToPdf == null) {
        break missingId;
      }

      id = R.id.btnPdfToWord;
      AppCompatTextView btnPdfToWord = ViewBindings.findChildViewById(rootView, id);
      if (btnPdfToWord == null) {
        break missingId;
      }

      id = R.id.btnWordToPdf;
      AppCompatTextView btnWordToPdf = ViewBindings.findChildViewById(rootView, id);
      if (btnWordToPdf == null) {
        break missingId;
      }

      id = R.id.btnPdfToImage;
      AppCompatTextView btnPdfToImage = ViewBindings.findChildViewById(rootView, id);
      if (btnPdfToImage == null) {
        break missingId;
      }

      id = R.id.btnScan;
      AppCompatTextView btnScan = ViewBindings.findChildViewById(rootView, id);
      if (btnScan == null) {
        break missingId;
      }

      id = R.id.flContainerAds;
      FrameLayout flContainerAds = ViewBindings.findChildViewById(rootView, id);
      if (flContainerAds == null) {
        break missingId;
      }

      // A non-LinearLayout root fails here with ClassCastException rather than the missing-view
      // error.
      return new BottomSheetCreatePdfBinding((LinearLayout) rootView, btnBlankPdf, btnImageToPdf,
          btnOpenFile, btnPdfToImage, btnPdfToWord, btnScan, btnWordToPdf, flContainerAds);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
