/*
 * Holds typed references to the views of the in-app file viewer layout, found once by id from its
 * inflated root. Both inflate overloads build R.layout.activity_view_files_in_app and pass the
 * root to bind. bind looks up fifteen children by id and either returns a binding holding them
 * with the root, or throws naming the first id it could not find. Callers use getRoot as the
 * content view and the public fields to reach the toolbar, page counters, cursor, progress bar,
 * convert button and ad container.
 */
package com.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;
import com.dortalor.pdf.reader.presentation.widget.CursorView;

/**
 * View binding for activity_view_files_in_app.xml.
 */
public final class ActivityViewFilesInAppBinding implements ViewBinding {
  /**
   * The layout's top-level view; bind casts it to ConstraintLayout, so the layout's root element
   * must be one or bind throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout appFrame;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final AppCompatTextView btnConvert;

  @NonNull
  public final AppCompatImageView btnMore;

  @NonNull
  public final FrameLayout convertFrame;

  @NonNull
  public final AppCompatTextView currentPage;

  @NonNull
  public final FrameLayout flContainerAds;

  @NonNull
  public final AppCompatImageView imgShare;

  @NonNull
  public final LinearLayout pageInfoContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final AppCompatTextView totalPage;

  /**
   * A page-number label separate from the currentPage and totalPage pair inside pageInfoContainer;
   * the layout decides where each sits.
   */
  @NonNull
  public final AppCompatTextView tvPageNumberCenter;

  @NonNull
  public final CursorView verticalCursor;

  /**
   * Private so that instances come only from bind, which passes a view for every field only after
   * each lookup has succeeded.
   */
  private ActivityViewFilesInAppBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout appFrame, @NonNull AppCompatImageView btnBack,
      @NonNull AppCompatTextView btnConvert, @NonNull AppCompatImageView btnMore,
      @NonNull FrameLayout convertFrame, @NonNull AppCompatTextView currentPage,
      @NonNull FrameLayout flContainerAds, @NonNull AppCompatImageView imgShare,
      @NonNull LinearLayout pageInfoContainer, @NonNull ProgressBar progressBar,
      @NonNull AppCompatTextView title, @NonNull ConstraintLayout toolbar,
      @NonNull AppCompatTextView totalPage, @NonNull AppCompatTextView tvPageNumberCenter,
      @NonNull CursorView verticalCursor) {
    this.rootView = rootView;
    this.appFrame = appFrame;
    this.btnBack = btnBack;
    this.btnConvert = btnConvert;
    this.btnMore = btnMore;
    this.convertFrame = convertFrame;
    this.currentPage = currentPage;
    this.flContainerAds = flContainerAds;
    this.imgShare = imgShare;
    this.pageInfoContainer = pageInfoContainer;
    this.progressBar = progressBar;
    this.title = title;
    this.toolbar = toolbar;
    this.totalPage = totalPage;
    this.tvPageNumberCenter = tvPageNumberCenter;
    this.verticalCursor = verticalCursor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The same view that was passed to bind, so setting it as content shows every view this
    // binding holds.
    return rootView;
  }

  @NonNull
  public static ActivityViewFilesInAppBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is not attached, and layout params in the XML root are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewFilesInAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded; the parent is used only to build the root's layout
    // params, and the root is added by hand below.
    View root = inflater.inflate(R.layout.activity_view_files_in_app, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewFilesInAppBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores the id in id before searching, so after a break id holds the lookup that
    // failed. Lookups run in a fixed order starting with toolbar, and only the first missing view
    // is reported.
    missingId: {
      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.btnBack;
      AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.imgShare;
      AppCompatImageView imgShare = ViewBindings.findChildViewById(rootView, id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.btnMore;
      AppCompatImageView btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.appFrame;
      LinearLayout appFrame = ViewBindings.findChildViewById(rootView, id);
      if (appFrame == null) {
        break missingId;
      }

      id = R.id.verticalCursor;
      CursorView verticalCursor = ViewBindings.findChildViewById(rootView, id);
      if (verticalCursor == null) {
        break missingId;
      }

      id = R.id.pageInfoContainer;
      LinearLayout pageInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (pageInfoContainer == null) {
        break missingId;
      }

      id = R.id.currentPage;
      AppCompatTextView currentPage = ViewBindings.findChildViewById(rootView, id);
      if (currentPage == null) {
        break missingId;
      }

      id = R.id.totalPage;
      AppCompatTextView totalPage = ViewBindings.findChildViewById(rootView, id);
      if (totalPage == null) {
        break missingId;
      }

      id = R.id.tvPageNumberCenter;
      AppCompatTextView tvPageNumberCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvPageNumberCenter == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.convertFrame;
      FrameLayout convertFrame = ViewBindings.findChildViewById(rootView, id);
      if (convertFrame == null) {
        break missingId;
      }

      id = R.id.btnConvert;
      AppCompatTextView btnConvert = ViewBindings.findChildViewById(rootView, id);
      if (btnConvert == null) {
        break missingId;
      }

      id = R.id.flContainerAds;
      FrameLayout flContainerAds = ViewBindings.findChildViewById(rootView, id);
      if (flContainerAds == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned a view; the arguments follow the
      // constructor's order, not the lookup order.
      return new ActivityViewFilesInAppBinding((ConstraintLayout) rootView, appFrame, btnBack,
          btnConvert, btnMore, convertFrame, currentPage, flContainerAds, imgShare,
          pageInfoContainer, progressBar, title, toolbar, totalPage, tvPageNumberCenter,
          verticalCursor);
    }
    // getResourceName gives the id in package:type/name form, so a missing btnMore yields a
    // message ending in :id/btnMore.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
