/*
 * Binds the bottom_sheet_option layout: a LinearLayout root with sixteen required children,
 * thirteen AppCompatTextView, one AppCompatImageView, one LottieAnimationView and one FrameLayout.
 * inflate creates the tree and optionally attaches it, then defers to bind. bind resolves the
 * children one by one in a fixed order and only after all sixteen succeed hands them to the
 * private constructor, so a partially bound instance never exists.
 */
package com.dortalor.pdf.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;

/**
 * View binding for bottom_sheet_option.xml.
 */
public final class BottomSheetOptionBinding implements ViewBinding {
  /**
   * Private and exposed as a LinearLayout through getRoot; the type is guaranteed by the cast in
   * bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView btnAiSummarize;

  @NonNull
  public final AppCompatTextView btnAiTranslate;

  @NonNull
  public final AppCompatTextView btnConvertToPdf;

  @NonNull
  public final AppCompatTextView btnDelete;

  @NonNull
  public final AppCompatTextView btnDetails;

  @NonNull
  public final AppCompatTextView btnEdit;

  @NonNull
  public final AppCompatTextView btnExtractImage;

  /**
   * One of three non-text fields, along with btnFavoriteAnim and flContainerAds; the rest are
   * AppCompatTextView.
   */
  @NonNull
  public final AppCompatImageView btnFavorite;

  /**
   * Typed as the Lottie library's LottieAnimationView; findChildViewById casts unchecked, so a
   * view of another class under this ID fails with ClassCastException in bind.
   */
  @NonNull
  public final LottieAnimationView btnFavoriteAnim;

  @NonNull
  public final AppCompatTextView btnPrint;

  @NonNull
  public final AppCompatTextView btnRename;

  @NonNull
  public final AppCompatTextView btnSAD;

  @NonNull
  public final AppCompatTextView btnShare;

  @NonNull
  public final AppCompatTextView btnSplitPdf;

  @NonNull
  public final FrameLayout flContainerAds;

  @NonNull
  public final AppCompatTextView toastFavorite;

  /**
   * Sixteen parameters in alphabetical field order, different from bind's lookup order; thirteen
   * share the AppCompatTextView type, so only argument position keeps, for example, btnDelete and
   * btnDetails from being crossed, and a swap would still compile.
   */
  private BottomSheetOptionBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView btnAiSummarize, @NonNull AppCompatTextView btnAiTranslate,
      @NonNull AppCompatTextView btnConvertToPdf, @NonNull AppCompatTextView btnDelete,
      @NonNull AppCompatTextView btnDetails, @NonNull AppCompatTextView btnEdit,
      @NonNull AppCompatTextView btnExtractImage, @NonNull AppCompatImageView btnFavorite,
      @NonNull LottieAnimationView btnFavoriteAnim, @NonNull AppCompatTextView btnPrint,
      @NonNull AppCompatTextView btnRename, @NonNull AppCompatTextView btnSAD,
      @NonNull AppCompatTextView btnShare, @NonNull AppCompatTextView btnSplitPdf,
      @NonNull FrameLayout flContainerAds, @NonNull AppCompatTextView toastFavorite) {
    this.rootView = rootView;
    this.btnAiSummarize = btnAiSummarize;
    this.btnAiTranslate = btnAiTranslate;
    this.btnConvertToPdf = btnConvertToPdf;
    this.btnDelete = btnDelete;
    this.btnDetails = btnDetails;
    this.btnEdit = btnEdit;
    this.btnExtractImage = btnExtractImage;
    this.btnFavorite = btnFavorite;
    this.btnFavoriteAnim = btnFavoriteAnim;
    this.btnPrint = btnPrint;
    this.btnRename = btnRename;
    this.btnSAD = btnSAD;
    this.btnShare = btnShare;
    this.btnSplitPdf = btnSplitPdf;
    this.flContainerAds = flContainerAds;
    this.toastFavorite = toastFavorite;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the root has no parent-derived layout parameters
   * until the caller adds it somewhere.
   */
  @NonNull
  public static BottomSheetOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always passes attach false so parent only supplies layout parameters; the root is
   * added by the single addView below, which throws NullPointerException if attachToParent is true
   * and parent is null.
   */
  @NonNull
  public static BottomSheetOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetOptionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Sixteen lookups, each preceded by writing its ID to id, so a break leaves id on the missing
    // view. Example: if btnPrint (twelfth) and toastFavorite (fifteenth) are both absent, the
    // first eleven lookups succeed, the twelfth breaks, and the message names btnPrint while
    // toastFavorite is never checked.
    missingId: {
      id = R.id.btnFavorite;
      AppCompatImageView btnFavorite = ViewBindings.findChildViewById(rootView, id);
      if (btnFavorite == null) {
        break missingId;
      }

      id = R.id.btnFavoriteAnim;
      LottieAnimationView btnFavoriteAnim = ViewBindings.findChildViewById(rootView, id);
      if (btnFavoriteAnim == null) {
        break missingId;
      }

      id = R.id.btnSAD;
      AppCompatTextView btnSAD = ViewBindings.findChildViewById(rootView, id);
      if (btnSAD == null) {
        break missingId;
      }

      id = R.id.btnEdit;
      AppCompatTextView btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btnConvertToPdf;
      AppCompatTextView btnConvertToPdf = ViewBindings.findChildViewById(rootView, id);
      if (btnConvertToPdf == null) {
        break missingId;
      }

      id = R.id.btnExtractImage;
      AppCompatTextView btnExtractImage = ViewBindings.findChildViewById(rootView, id);
      if (btnExtractImage == null) {
        break missingId;
      }

      id = R.id.btnSplitPdf;
      AppCompatTextView btnSplitPdf = ViewBindings.findChildViewById(rootView, id);
      if (btnSplitPdf == null) {
        break missingId;
      }

      id = R.id.btnRename;
      AppCompatTextView btnRename = ViewBindings.findChildViewById(rootView, id);
      if (btnRename == null) {
        break missingId;
      }

      id = R.id.btnShare;
      AppCompatTextView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.btnDetails;
      AppCompatTextView btnDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnDetails == null) {
        break missingId;
      }

      id = R.id.btnDelete;
      AppCompatTextView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnPrint;
      AppCompatTextView btnPrint = ViewBindings.findChildViewById(rootView, id);
      if (btnPrint == null) {
        break missingId;
      }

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

      id = R.id.toastFavorite;
      AppCompatTextView toastFavorite = ViewBindings.findChildViewById(rootView, id);
      if (toastFavorite == null) {
        break missingId;
      }

      // flContainerAds is checked last, so it is reported only when all fifteen earlier children
      // are present.
      id = R.id.flContainerAds;
      FrameLayout flContainerAds = ViewBindings.findChildViewById(rootView, id);
      if (flContainerAds == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; the LinearLayout cast can still throw
      // ClassCastException for another root type.
      return new BottomSheetOptionBinding((LinearLayout) rootView, btnAiSummarize, btnAiTranslate,
          btnConvertToPdf, btnDelete, btnDetails, btnEdit, btnExtractImage, btnFavorite,
          btnFavoriteAnim, btnPrint, btnRename, btnSAD, btnShare, btnSplitPdf, flContainerAds,
          toastFavorite);
    }
    // getResourceName maps the id left by the break to its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
