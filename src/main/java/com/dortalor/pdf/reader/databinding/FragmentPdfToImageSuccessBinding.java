/*
 * Holds typed references to seven views of a layout whose root must be a ConstraintLayout: four
 * AppCompatTextViews, two AppCompatImageViews and a FrameLayout. Both inflate overloads end in
 * bind. Bind resolves each id below the root in the same order as the fields and throws
 * NullPointerException naming the first one missing, so every field of a built instance is
 * non-null.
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

import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;

/**
 * View binding for fragment_pdf_to_image_success.xml.
 */
public final class FragmentPdfToImageSuccessBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is the view bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnSaveGallery;

  @NonNull
  public final FrameLayout flContainerAds;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final AppCompatImageView imgThump;

  @NonNull
  public final AppCompatTextView pdfEditDoneView;

  @NonNull
  public final AppCompatTextView tvImageCount;

  @NonNull
  public final AppCompatTextView tvShare;

  /**
   * Private, so the only route to an instance is bind, after every lookup has succeeded.
   */
  private FragmentPdfToImageSuccessBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView btnSaveGallery, @NonNull FrameLayout flContainerAds, @NonNull AppCompatImageView imgBack, @NonNull AppCompatImageView imgThump, @NonNull AppCompatTextView pdfEditDoneView, @NonNull AppCompatTextView tvImageCount, @NonNull AppCompatTextView tvShare) {
    this.rootView = rootView;
    this.btnSaveGallery = btnSaveGallery;
    this.flContainerAds = flContainerAds;
    this.imgBack = imgBack;
    this.imgThump = imgThump;
    this.pdfEditDoneView = pdfEditDoneView;
    this.tvImageCount = tvImageCount;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout parameters from a container, and the caller must
   * attach the returned view itself.
   */
  @NonNull
  public static FragmentPdfToImageSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPdfToImageSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so that the layout root, not parent, is returned; addView
    // below does the attaching when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_pdf_to_image_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs seven lookups in field order; a layout missing both imgBack and tvShare, for example,
   * fails on imgBack.
   */
  @NonNull
  public static FragmentPdfToImageSuccessBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step sets id before its lookup, so a break leaves id pointing at the view that was not
    // found.
    missingId: {
      id = R.id.btnSaveGallery;
      AppCompatTextView btnSaveGallery = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveGallery == null) {
        break missingId;
      }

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

      id = R.id.pdfEditDoneView;
      AppCompatTextView pdfEditDoneView = ViewBindings.findChildViewById(rootView, id);
      if (pdfEditDoneView == null) {
        break missingId;
      }

      id = R.id.tvImageCount;
      AppCompatTextView tvImageCount = ViewBindings.findChildViewById(rootView, id);
      if (tvImageCount == null) {
        break missingId;
      }

      id = R.id.tvShare;
      AppCompatTextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      // Reached only when all seven lookups are non-null; the cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new FragmentPdfToImageSuccessBinding(
          (ConstraintLayout) rootView, btnSaveGallery, flContainerAds, imgBack, imgThump,
          pdfEditDoneView, tvImageCount, tvShare);
    }
    // getResourceName expands the numeric id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
