/*
 * Gives typed access to the fragment_convert_pdf_success views under a ConstraintLayout root. It
 * has fifteen children: a Lottie animation, five ConstraintLayouts (four action entries plus
 * parentThumb), two images, six text views and the FrameLayout flContainerAds. The inflate
 * overloads build the tree and pass it to bind, which resolves every child by id in alphabetical
 * order, matching the constructor. A holder exists only when every child was found; otherwise bind
 * throws with the first missing view's resource name.
 */
package com.dortalor.pdf.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;

/**
 * View binding for fragment_convert_pdf_success.xml.
 */
public final class FragmentConvertPdfSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind only locates this LottieAnimationView and does not configure or start it.
   */
  @NonNull
  public final LottieAnimationView animationView;

  /**
   * btnAddText, btnAnnotate, btnSign and btnWatermark are ConstraintLayout containers rather than
   * Button widgets.
   */
  @NonNull
  public final ConstraintLayout btnAddText;

  @NonNull
  public final ConstraintLayout btnAnnotate;

  @NonNull
  public final AppCompatTextView btnOpenPDF;

  @NonNull
  public final ConstraintLayout btnSign;

  @NonNull
  public final ConstraintLayout btnWatermark;

  @NonNull
  public final AppCompatTextView fileName;

  @NonNull
  public final AppCompatTextView filePath;

  @NonNull
  public final FrameLayout flContainerAds;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final AppCompatImageView imgThump;

  @NonNull
  public final ConstraintLayout parentThumb;

  @NonNull
  public final AppCompatTextView tagPdf;

  @NonNull
  public final AppCompatTextView tvShare;

  @NonNull
  public final AppCompatTextView tvTitle;

  private FragmentConvertPdfSuccessBinding(@NonNull ConstraintLayout rootView, @NonNull LottieAnimationView animationView, @NonNull ConstraintLayout btnAddText, @NonNull ConstraintLayout btnAnnotate, @NonNull AppCompatTextView btnOpenPDF, @NonNull ConstraintLayout btnSign, @NonNull ConstraintLayout btnWatermark, @NonNull AppCompatTextView fileName, @NonNull AppCompatTextView filePath, @NonNull FrameLayout flContainerAds, @NonNull AppCompatImageView imgBack, @NonNull AppCompatImageView imgThump, @NonNull ConstraintLayout parentThumb, @NonNull AppCompatTextView tagPdf, @NonNull AppCompatTextView tvShare, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.btnAddText = btnAddText;
    this.btnAnnotate = btnAnnotate;
    this.btnOpenPDF = btnOpenPDF;
    this.btnSign = btnSign;
    this.btnWatermark = btnWatermark;
    this.fileName = fileName;
    this.filePath = filePath;
    this.flContainerAds = flContainerAds;
    this.imgBack = imgBack;
    this.imgThump = imgThump;
    this.parentThumb = parentThumb;
    this.tagPdf = tagPdf;
    this.tvShare = tvShare;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root passed into bind, typed as ConstraintLayout rather than View.
    return rootView;
  }

  @NonNull
  public static FragmentConvertPdfSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root is detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConvertPdfSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is left to addView, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_convert_pdf_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConvertPdfSuccessBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is assigned before each lookup, so a break out of this block leaves it on the first
    // missing child.
    missingId: {
      id = R.id.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.btnAddText;
      ConstraintLayout btnAddText = ViewBindings.findChildViewById(rootView, id);
      if (btnAddText == null) {
        break missingId;
      }

      id = R.id.btnAnnotate;
      ConstraintLayout btnAnnotate = ViewBindings.findChildViewById(rootView, id);
      if (btnAnnotate == null) {
        break missingId;
      }

      id = R.id.btnOpenPDF;
      AppCompatTextView btnOpenPDF = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenPDF == null) {
        break missingId;
      }

      id = R.id.btnSign;
      ConstraintLayout btnSign = ViewBindings.findChildViewById(rootView, id);
      if (btnSign == null) {
        break missingId;
      }

      id = R.id.btnWatermark;
      ConstraintLayout btnWatermark = ViewBindings.findChildViewById(rootView, id);
      if (btnWatermark == null) {
        break missingId;
      }

      id = R.id.fileName;
      AppCompatTextView fileName = ViewBindings.findChildViewById(rootView, id);
      if (fileName == null) {
        break missingId;
      }

      id = R.id.filePath;
      AppCompatTextView filePath = ViewBindings.findChildViewById(rootView, id);
      if (filePath == null) {
        break missingId;
      }

      // bind locates flContainerAds but adds no child to it.
      id = R.id.flContainerAds;
      FrameLayout flContainerAds = ViewBindings.findChildViewById(rootView, id);
      if (flContainerAds == null) {
        break missingId;
      }

      id = R.id.imgBack;
      AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgThump;
      AppCompatImageView imgThump = ViewBindings.findChildViewById(rootView, id);
      if (imgThump == null) {
        break missingId;
      }

      // parentThumb is found by its own id. Being a container does not change how other views
      // resolve, since every lookup searches from rootView.
      id = R.id.parentThumb;
      ConstraintLayout parentThumb = ViewBindings.findChildViewById(rootView, id);
      if (parentThumb == null) {
        break missingId;
      }

      id = R.id.tagPdf;
      AppCompatTextView tagPdf = ViewBindings.findChildViewById(rootView, id);
      if (tagPdf == null) {
        break missingId;
      }

      id = R.id.tvShare;
      AppCompatTextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All fifteen children were found. The root cast assumes a ConstraintLayout and fails with
      // ClassCastException for any other root.
      return new FragmentConvertPdfSuccessBinding(
          (ConstraintLayout) rootView, animationView, btnAddText, btnAnnotate, btnOpenPDF,
          btnSign, btnWatermark, fileName, filePath, flContainerAds, imgBack, imgThump,
          parentThumb, tagPdf, tvShare, tvTitle);
    }
    // Example: a tree with every view up to imgBack but no imgThump passes ten lookups, breaks at
    // the eleventh and reports a name ending in id/imgThump.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
