/*
 * Binds the fragment_select_merge_pdf layout: its root ConstraintLayout, eleven direct child
 * views, and two included layouts. The included layouts become nested
 * LayoutBannerPermissionBinding and LayoutOpenSettingBinding objects. inflate produces the view
 * tree and always finishes through bind. bind checks the thirteen IDs in a fixed order. For the
 * two includes, it passes the found view to the nested binding's bind at once, so failures inside
 * an include come out before later IDs here are tried. If a direct lookup returns null, bind
 * throws a NullPointerException with that ID's resource name. Otherwise the private constructor
 * stores all fourteen references as final fields for the caller to read.
 */
package com.dortalor.pdf.reader.databinding;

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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;

/**
 * View binding for fragment_select_merge_pdf.xml.
 */
public final class FragmentSelectMergePdfBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. Its type relies on the layout root passing the
   * cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding wrapping the view found under bannerRequestPermission. Callers reach the
   * included views through it.
   */
  @NonNull
  public final LayoutBannerPermissionBinding bannerRequestPermission;

  @NonNull
  public final AppCompatImageView btnClear;

  @NonNull
  public final AppCompatTextView btnMergeContinue;

  /**
   * btnSearch is bound as a FrameLayout, so the layout must declare that ID on a FrameLayout or a
   * subclass.
   */
  @NonNull
  public final FrameLayout btnSearch;

  @NonNull
  public final FrameLayout flContainerAds;

  /**
   * Unlike the groupSearch in the convert-file layout, this one is a ConstraintLayout container
   * rather than a Group helper. Code that reuses one type for both would not fit.
   */
  @NonNull
  public final ConstraintLayout groupSearch;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final AppCompatTextView imgNoFile;

  /**
   * Second nested binding, built from the view with ID openSetting. It is created in the middle of
   * the lookup order, after imgNoFile and before optionContainer.
   */
  @NonNull
  public final LayoutOpenSettingBinding openSetting;

  @NonNull
  public final ConstraintLayout optionContainer;

  @NonNull
  public final RecyclerView rcvMergePdf;

  @NonNull
  public final AppCompatEditText searchInput;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Fourteen parameters in the same order as the lookups. A field added to the layout must be
   * added here, to the fields, and to the constructor call in bind.
   */
  private FragmentSelectMergePdfBinding(@NonNull ConstraintLayout rootView, @NonNull LayoutBannerPermissionBinding bannerRequestPermission, @NonNull AppCompatImageView btnClear, @NonNull AppCompatTextView btnMergeContinue, @NonNull FrameLayout btnSearch, @NonNull FrameLayout flContainerAds, @NonNull ConstraintLayout groupSearch, @NonNull AppCompatImageView imgBack, @NonNull AppCompatTextView imgNoFile, @NonNull LayoutOpenSettingBinding openSetting, @NonNull ConstraintLayout optionContainer, @NonNull RecyclerView rcvMergePdf, @NonNull AppCompatEditText searchInput, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.bannerRequestPermission = bannerRequestPermission;
    this.btnClear = btnClear;
    this.btnMergeContinue = btnMergeContinue;
    this.btnSearch = btnSearch;
    this.flContainerAds = flContainerAds;
    this.groupSearch = groupSearch;
    this.imgBack = imgBack;
    this.imgNoFile = imgNoFile;
    this.openSetting = openSetting;
    this.optionContainer = optionContainer;
    this.rcvMergePdf = rcvMergePdf;
    this.searchInput = searchInput;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectMergePdfBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment. The caller places getRoot in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectMergePdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, then calls addView only on request. attachToParent true with a
    // null parent ends in a NullPointerException from addView.
    View root = inflater.inflate(R.layout.fragment_select_merge_pdf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectMergePdfBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each ID is assigned before its lookup, so a break carries the failing ID out of the block.
    // With title as the only missing view, every earlier step passes and the last check breaks
    // with id set to title.
    missingId: {
      id = R.id.bannerRequestPermission;
      View bannerRequestPermission = ViewBindings.findChildViewById(rootView, id);
      if (bannerRequestPermission == null) {
        break missingId;
      }
      // Runs the nested bind before btnClear is looked up, so an error raised inside the included
      // banner layout appears before any later ID here is checked.
      LayoutBannerPermissionBinding binding_bannerRequestPermission = LayoutBannerPermissionBinding.bind(bannerRequestPermission);

      id = R.id.btnClear;
      AppCompatImageView btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btnMergeContinue;
      AppCompatTextView btnMergeContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnMergeContinue == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      FrameLayout btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.flContainerAds;
      FrameLayout flContainerAds = ViewBindings.findChildViewById(rootView, id);
      if (flContainerAds == null) {
        break missingId;
      }

      id = R.id.groupSearch;
      ConstraintLayout groupSearch = ViewBindings.findChildViewById(rootView, id);
      if (groupSearch == null) {
        break missingId;
      }

      id = R.id.imgBack;
      AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgNoFile;
      AppCompatTextView imgNoFile = ViewBindings.findChildViewById(rootView, id);
      if (imgNoFile == null) {
        break missingId;
      }

      id = R.id.openSetting;
      View openSetting = ViewBindings.findChildViewById(rootView, id);
      if (openSetting == null) {
        break missingId;
      }
      // Same pattern as the banner include. Any exception from the nested bind stops the method
      // before optionContainer, rcvMergePdf, searchInput and title are searched.
      LayoutOpenSettingBinding binding_openSetting = LayoutOpenSettingBinding.bind(openSetting);

      id = R.id.optionContainer;
      ConstraintLayout optionContainer = ViewBindings.findChildViewById(rootView, id);
      if (optionContainer == null) {
        break missingId;
      }

      id = R.id.rcvMergePdf;
      RecyclerView rcvMergePdf = ViewBindings.findChildViewById(rootView, id);
      if (rcvMergePdf == null) {
        break missingId;
      }

      id = R.id.searchInput;
      AppCompatEditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Both nested bindings replace their raw views in the call. Casting the root throws
      // ClassCastException for a non-ConstraintLayout root.
      return new FragmentSelectMergePdfBinding(
          (ConstraintLayout) rootView, binding_bannerRequestPermission, btnClear,
          btnMergeContinue, btnSearch, flContainerAds, groupSearch, imgBack, imgNoFile,
          binding_openSetting, optionContainer, rcvMergePdf, searchInput, title);
    }
    // Only lookups done directly in this method reach here. getResourceName turns the saved ID
    // into a readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
