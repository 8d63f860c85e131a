/*
 * Inflates fragment_protect_pdf and finds each required child by ID in a fixed order, wrapping two
 * of them in their own binding classes. It then passes everything to the constructor, which only
 * stores the values in public final fields. If an ID is missing, inflate stops at that ID and
 * throws a NullPointerException carrying its resource name. getRoot returns the ConstraintLayout
 * root.
 */
package com.dortalor.pdf.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for fragment_protect_pdf. inflate needs fourteen IDs, one for each of the child fields.
 */
public final class FragmentProtectPdfBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  /**
   * This binding is made by BannerPermissionBinding.bind from the view with ID
   * bannerRequestPermission; that view's own children are reached through its fields.
   */
  public final BannerPermissionBinding bannerRequestPermission;

  public final AppCompatImageView btnBack;

  public final AppCompatImageView btnClear;

  public final AppCompatImageView btnSearch;

  public final View divider;

  public final FrameLayout flContainerAds;

  public final FrameLayout flLoading;

  public final AppCompatTextView imgNoFile;

  public final AppCompatTextView message;

  /**
   * Built from the view with ID openSetting, so the field name and the layout ID differ; look for
   * openSetting in the layout, not openSettingBinding.
   */
  public final GoButtonBinding openSettingBinding;

  public final RecyclerView rcvPDF;

  public final AppCompatEditText searchInput;

  public final ConstraintLayout searchToolbar;

  public final AppCompatTextView tvTitle;

  /**
   * Parameters follow the field order. The AppCompatImageView, FrameLayout and AppCompatTextView
   * values are interchangeable to the compiler, so swapping, say, flContainerAds and flLoading
   * compiles and puts views in the wrong fields.
   */
  public FragmentProtectPdfBinding(ConstraintLayout rootView,
      BannerPermissionBinding bannerRequestPermission, AppCompatImageView btnBack,
      AppCompatImageView btnClear, AppCompatImageView btnSearch, View divider,
      FrameLayout flContainerAds, FrameLayout flLoading, AppCompatTextView imgNoFile,
      AppCompatTextView message, GoButtonBinding openSettingBinding, RecyclerView rcvPDF,
      AppCompatEditText searchInput, ConstraintLayout searchToolbar, AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.bannerRequestPermission = bannerRequestPermission;
    this.btnBack = btnBack;
    this.btnClear = btnClear;
    this.btnSearch = btnSearch;
    this.divider = divider;
    this.flContainerAds = flContainerAds;
    this.flLoading = flLoading;
    this.imgNoFile = imgNoFile;
    this.message = message;
    this.openSettingBinding = openSettingBinding;
    this.rcvPDF = rcvPDF;
    this.searchInput = searchInput;
    this.searchToolbar = searchToolbar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProtectPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params to the inflater; attaching is done by addView below,
    // before any ID is checked.
    View rootView = inflater.inflate(R.layout.fragment_protect_pdf, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    // Updated before each lookup so that, after a break, it holds the ID that was not found.
    int id;
    // A failed check breaks out of this labeled block, skips the return and reaches the throw. For
    // example, if flLoading is missing, bannerRequestPermission through flContainerAds pass, id is
    // R.id.flLoading at the break, and later IDs such as rcvPDF are never checked.
    missingId: {
      id = R.id.bannerRequestPermission;
      View bannerRequestPermission = ViewBindings.findChildViewById(rootView, R.id.bannerRequestPermission);
      if (bannerRequestPermission == null) {
        break missingId;
      }
      // The nested view is bound right after its check, so any exception thrown by
      // BannerPermissionBinding.bind surfaces before the remaining IDs are looked up.
      BannerPermissionBinding bannerRequestPermission1 = BannerPermissionBinding.bind(bannerRequestPermission);

      id = R.id.btnBack;
      AppCompatImageView btnBack = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.btnBack);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnClear;
      AppCompatImageView btnClear = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.btnClear);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      AppCompatImageView btnSearch = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.btnSearch);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, R.id.divider);
      if (divider == null) {
        break missingId;
      }

      id = R.id.flContainerAds;
      FrameLayout flContainerAds = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.flContainerAds);
      if (flContainerAds == null) {
        break missingId;
      }

      id = R.id.flLoading;
      FrameLayout flLoading = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.flLoading);
      if (flLoading == null) {
        break missingId;
      }

      id = R.id.imgNoFile;
      AppCompatTextView imgNoFile = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.imgNoFile);
      if (imgNoFile == null) {
        break missingId;
      }

      id = R.id.message;
      AppCompatTextView message = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.message);
      if (message == null) {
        break missingId;
      }

      id = R.id.openSetting;
      View openSetting = ViewBindings.findChildViewById(rootView, R.id.openSetting);
      if (openSetting == null) {
        break missingId;
      }
      // openSetting is wrapped as soon as it is found, which gives the openSettingBinding field
      // its value.
      GoButtonBinding openSettingBinding = GoButtonBinding.bind(openSetting);

      id = R.id.rcvPDF;
      RecyclerView rcvPDF = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rcvPDF);
      if (rcvPDF == null) {
        break missingId;
      }

      id = R.id.searchInput;
      AppCompatEditText searchInput = (AppCompatEditText) ViewBindings.findChildViewById(rootView, R.id.searchInput);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.searchToolbar;
      ConstraintLayout searchToolbar = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.searchToolbar);
      if (searchToolbar == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tvTitle);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a ConstraintLayout; otherwise
      // ClassCastException is thrown even though every ID was found.
      return new FragmentProtectPdfBinding((ConstraintLayout) rootView, bannerRequestPermission1,
          btnBack, btnClear, btnSearch, divider, flContainerAds, flLoading, imgNoFile, message,
          openSettingBinding, rcvPDF, searchInput, searchToolbar, tvTitle);
    }
    // getResourceName turns the numeric ID into its full name, of the form package:id/entry, so
    // the message reads, for instance, Missing required view with ID: package:id/flLoading.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
