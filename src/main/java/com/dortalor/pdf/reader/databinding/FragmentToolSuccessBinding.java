/*
 * Binds the sixteen child views of the fragment_tool_success layout. These are an animation, file
 * name and path texts, a thumbnail, an ad container and a set of action controls. Five action
 * entries are ConstraintLayout containers, while btnOpenPDF is a text view. Inflation forwards the
 * new root to bind, which resolves every view in alphabetical order and stops at the first missing
 * one. The private constructor then stores them in final fields.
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
 * View binding for fragment_tool_success.xml.
 */
public final class FragmentToolSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  /**
   * The element with this ID must be a ConstraintLayout or a subclass; a different class makes the
   * typed lookup in bind throw ClassCastException. The same rule holds for btnMerge, btnPdf2Word,
   * btnPrint and btnProtect.
   */
  @NonNull
  public final ConstraintLayout btnAnnotate;

  @NonNull
  public final ConstraintLayout btnMerge;

  /**
   * Unlike the other btn fields, this is a text view, not a container.
   */
  @NonNull
  public final AppCompatTextView btnOpenPDF;

  @NonNull
  public final ConstraintLayout btnPdf2Word;

  @NonNull
  public final ConstraintLayout btnPrint;

  @NonNull
  public final ConstraintLayout btnProtect;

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
  public final AppCompatTextView tagPdf;

  @NonNull
  public final AppCompatTextView toastMessage;

  @NonNull
  public final AppCompatTextView tvShare;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Arguments are positional, and five share the ConstraintLayout type and many the
   * AppCompatTextView type. Reordering these parameters without changing the call in bind would
   * still compile, but it would silently swap views such as btnAnnotate and btnMerge.
   */
  private FragmentToolSuccessBinding(@NonNull ConstraintLayout rootView, @NonNull LottieAnimationView animationView, @NonNull ConstraintLayout btnAnnotate, @NonNull ConstraintLayout btnMerge, @NonNull AppCompatTextView btnOpenPDF, @NonNull ConstraintLayout btnPdf2Word, @NonNull ConstraintLayout btnPrint, @NonNull ConstraintLayout btnProtect, @NonNull AppCompatTextView fileName, @NonNull AppCompatTextView filePath, @NonNull FrameLayout flContainerAds, @NonNull AppCompatImageView imgBack, @NonNull AppCompatImageView imgThump, @NonNull AppCompatTextView tagPdf, @NonNull AppCompatTextView toastMessage, @NonNull AppCompatTextView tvShare, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.btnAnnotate = btnAnnotate;
    this.btnMerge = btnMerge;
    this.btnOpenPDF = btnOpenPDF;
    this.btnPdf2Word = btnPdf2Word;
    this.btnPrint = btnPrint;
    this.btnProtect = btnProtect;
    this.fileName = fileName;
    this.filePath = filePath;
    this.flContainerAds = flContainerAds;
    this.imgBack = imgBack;
    this.imgThump = imgThump;
    this.tagPdf = tagPdf;
    this.toastMessage = toastMessage;
    this.tvShare = tvShare;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentToolSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a tree with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentToolSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters here; adding to it is a separate step. Passing
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_tool_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentToolSuccessBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each assignment to id comes before its search, so the break leaves id on the first missing
    // view. For example, if imgBack and tvTitle are both absent, ten lookups succeed, the break
    // happens at imgBack, and tvTitle is never checked.
    missingId: {
      id = R.id.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.btnAnnotate;
      ConstraintLayout btnAnnotate = ViewBindings.findChildViewById(rootView, id);
      if (btnAnnotate == null) {
        break missingId;
      }

      id = R.id.btnMerge;
      ConstraintLayout btnMerge = ViewBindings.findChildViewById(rootView, id);
      if (btnMerge == null) {
        break missingId;
      }

      id = R.id.btnOpenPDF;
      AppCompatTextView btnOpenPDF = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenPDF == null) {
        break missingId;
      }

      id = R.id.btnPdf2Word;
      ConstraintLayout btnPdf2Word = ViewBindings.findChildViewById(rootView, id);
      if (btnPdf2Word == null) {
        break missingId;
      }

      id = R.id.btnPrint;
      ConstraintLayout btnPrint = ViewBindings.findChildViewById(rootView, id);
      if (btnPrint == null) {
        break missingId;
      }

      id = R.id.btnProtect;
      ConstraintLayout btnProtect = ViewBindings.findChildViewById(rootView, id);
      if (btnProtect == null) {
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

      id = R.id.tagPdf;
      AppCompatTextView tagPdf = ViewBindings.findChildViewById(rootView, id);
      if (tagPdf == null) {
        break missingId;
      }

      id = R.id.toastMessage;
      AppCompatTextView toastMessage = ViewBindings.findChildViewById(rootView, id);
      if (toastMessage == null) {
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

      // The cast requires the layout root to be a ConstraintLayout; any other class throws
      // ClassCastException.
      return new FragmentToolSuccessBinding(
          (ConstraintLayout) rootView, animationView, btnAnnotate, btnMerge, btnOpenPDF,
          btnPdf2Word, btnPrint, btnProtect, fileName, filePath, flContainerAds, imgBack,
          imgThump, tagPdf, toastMessage, tvShare, tvTitle);
    }
    // The numeric ID is converted to its resource name so the failure message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
