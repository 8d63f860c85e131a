/*
 * Binds the reader toolbar layout, whose LinearLayoutCompat root holds sixteen required children:
 * a LottieAnimationView, three AppCompatImageViews and twelve FrameLayouts. inflate produces the
 * tree, can add it to a parent, and passes it to bind. bind looks each child up below the root in
 * the order the constructor takes them and builds the binding only when all sixteen are found, so
 * no public field is null. The first missing child ends binding with a NullPointerException naming
 * its resource; a child of the wrong widget class fails with ClassCastException instead.
 */
package com.dortalor.pdf.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;

/**
 * View binding for layout_toolbar_read.xml.
 */
public final class LayoutToolbarReadBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * autoScroll is an image view held apart from the btnAutoScroll frame, so its drawable can be
   * changed separately.
   */
  @NonNull
  public final AppCompatImageView autoScroll;

  /**
   * Typed as LottieAnimationView from the Lottie library, so callers can drive its animation
   * through this field.
   */
  @NonNull
  public final LottieAnimationView btnAiTools;

  @NonNull
  public final FrameLayout btnAutoScroll;

  @NonNull
  public final FrameLayout btnBack;

  @NonNull
  public final FrameLayout btnColorInversion;

  @NonNull
  public final FrameLayout btnConvertToWord;

  @NonNull
  public final FrameLayout btnMore;

  @NonNull
  public final FrameLayout btnPageViewMode;

  @NonNull
  public final FrameLayout btnRotate;

  @NonNull
  public final FrameLayout btnSearch;

  @NonNull
  public final FrameLayout btnShare;

  /**
   * icColorInversion, pageMode and autoScroll are the only image children; the other children,
   * apart from btnAiTools, are FrameLayouts.
   */
  @NonNull
  public final AppCompatImageView icColorInversion;

  /**
   * icPdfToWord is a FrameLayout, so casting it to an image view would throw ClassCastException.
   */
  @NonNull
  public final FrameLayout icPdfToWord;

  @NonNull
  public final AppCompatImageView pageMode;

  @NonNull
  public final FrameLayout layoutTitle;

  @NonNull
  public final FrameLayout btnBookmark;

  /**
   * The constructor is private, so instances come only from bind, after every child has been
   * found.
   */
  private LayoutToolbarReadBinding(@NonNull LinearLayoutCompat rootView, @NonNull AppCompatImageView autoScroll, @NonNull LottieAnimationView btnAiTools, @NonNull FrameLayout btnAutoScroll, @NonNull FrameLayout btnBack, @NonNull FrameLayout btnColorInversion, @NonNull FrameLayout btnConvertToWord, @NonNull FrameLayout btnMore, @NonNull FrameLayout btnPageViewMode, @NonNull FrameLayout btnRotate, @NonNull FrameLayout btnSearch, @NonNull FrameLayout btnShare, @NonNull AppCompatImageView icColorInversion, @NonNull FrameLayout icPdfToWord, @NonNull AppCompatImageView pageMode, @NonNull FrameLayout layoutTitle, @NonNull FrameLayout btnBookmark) {
    this.rootView = rootView;
    this.autoScroll = autoScroll;
    this.btnAiTools = btnAiTools;
    this.btnAutoScroll = btnAutoScroll;
    this.btnBack = btnBack;
    this.btnColorInversion = btnColorInversion;
    this.btnConvertToWord = btnConvertToWord;
    this.btnMore = btnMore;
    this.btnPageViewMode = btnPageViewMode;
    this.btnRotate = btnRotate;
    this.btnSearch = btnSearch;
    this.btnShare = btnShare;
    this.icColorInversion = icColorInversion;
    this.icPdfToWord = icPdfToWord;
    this.pageMode = pageMode;
    this.layoutTitle = layoutTitle;
    this.btnBookmark = btnBookmark;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    // Returns the LinearLayoutCompat root, the view to place in a hierarchy or set as content.
    return rootView;
  }

  @NonNull
  public static LayoutToolbarReadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToolbarReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only supplies layout params; false leaves attaching to the addView below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_toolbar_read, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToolbarReadBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in constructor order; if both btnMore and btnShare were absent, the error names
    // btnMore, because it is checked first.
    missingId: {
      id = R.id.autoScroll;
      AppCompatImageView autoScroll = ViewBindings.findChildViewById(rootView, id);
      if (autoScroll == null) {
        break missingId;
      }

      id = R.id.btnAiTools;
      LottieAnimationView btnAiTools = ViewBindings.findChildViewById(rootView, id);
      if (btnAiTools == null) {
        break missingId;
      }

      id = R.id.btnAutoScroll;
      FrameLayout btnAutoScroll = ViewBindings.findChildViewById(rootView, id);
      if (btnAutoScroll == null) {
        break missingId;
      }

      id = R.id.btnBack;
      FrameLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnColorInversion;
      FrameLayout btnColorInversion = ViewBindings.findChildViewById(rootView, id);
      if (btnColorInversion == null) {
        break missingId;
      }

      // This lookup uses the snake-case resource btn_convert_to_word, so an error message would
      // name that form and not the field name.
      id = R.id.btn_convert_to_word;
      FrameLayout btnConvertToWord = ViewBindings.findChildViewById(rootView, id);
      if (btnConvertToWord == null) {
        break missingId;
      }

      id = R.id.btnMore;
      FrameLayout btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.btnPageViewMode;
      FrameLayout btnPageViewMode = ViewBindings.findChildViewById(rootView, id);
      if (btnPageViewMode == null) {
        break missingId;
      }

      id = R.id.btnRotate;
      FrameLayout btnRotate = ViewBindings.findChildViewById(rootView, id);
      if (btnRotate == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      FrameLayout btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.btnShare;
      FrameLayout btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.icColorInversion;
      AppCompatImageView icColorInversion = ViewBindings.findChildViewById(rootView, id);
      if (icColorInversion == null) {
        break missingId;
      }

      id = R.id.icPdfToWord;
      FrameLayout icPdfToWord = ViewBindings.findChildViewById(rootView, id);
      if (icPdfToWord == null) {
        break missingId;
      }

      id = R.id.pageMode;
      AppCompatImageView pageMode = ViewBindings.findChildViewById(rootView, id);
      if (pageMode == null) {
        break missingId;
      }

      id = R.id.layoutTitle;
      FrameLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.btnBookmark;
      FrameLayout btnBookmark = ViewBindings.findChildViewById(rootView, id);
      if (btnBookmark == null) {
        break missingId;
      }

      // Sixteen children share only three types, so the argument order must mirror the
      // constructor's parameters exactly; swapping two FrameLayouts would compile yet bind the
      // wrong views.
      return new LayoutToolbarReadBinding(
          (LinearLayoutCompat) rootView, autoScroll, btnAiTools, btnAutoScroll, btnBack,
          btnColorInversion, btnConvertToWord, btnMore, btnPageViewMode, btnRotate, btnSearch,
          btnShare, icColorInversion, icPdfToWord, pageMode, layoutTitle, btnBookmark);
    }
    // Reached only through a break, with id set to the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
