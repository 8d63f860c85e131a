/*
 * Binds the fragment_select_convert_file_word layout: its root ConstraintLayout, seven plain
 * views, and one included layout. The included layout is exposed as a nested
 * LayoutBannerPermissionBinding rather than a raw view. inflate creates the tree and passes it to
 * bind. bind finds each ID in order and, for the include, hands the found view to the nested
 * binding's own bind before moving on. Any missing ID stops the process with an exception, so a
 * returned binding always has every field filled. The banner field therefore gives access to views
 * inside the include through a second binding object, not through this one.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;

/**
 * View binding for fragment_select_convert_file_word.xml.
 */
public final class FragmentSelectConvertFileWordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the nested binding built from the view with ID banner, not the view itself. Views inside
   * the include are reached through this object.
   */
  @NonNull
  public final LayoutBannerPermissionBinding banner;

  @NonNull
  public final AppCompatImageView btnClear;

  @NonNull
  public final AppCompatImageView btnSearch;

  @NonNull
  public final FrameLayout flContainerAds;

  /**
   * A ConstraintLayout Group is a helper inside the layout, not a container, yet bind still
   * requires it to be present.
   */
  @NonNull
  public final Group groupSearch;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final RecyclerView rcvMergePdf;

  @NonNull
  public final AppCompatEditText searchInput;

  /**
   * Argument order must match the call at the end of bind. Eight children plus the root are passed
   * in.
   */
  private FragmentSelectConvertFileWordBinding(@NonNull ConstraintLayout rootView, @NonNull LayoutBannerPermissionBinding banner, @NonNull AppCompatImageView btnClear, @NonNull AppCompatImageView btnSearch, @NonNull FrameLayout flContainerAds, @NonNull Group groupSearch, @NonNull AppCompatImageView imgBack, @NonNull RecyclerView rcvMergePdf, @NonNull AppCompatEditText searchInput) {
    this.rootView = rootView;
    this.banner = banner;
    this.btnClear = btnClear;
    this.btnSearch = btnSearch;
    this.flContainerAds = flContainerAds;
    this.groupSearch = groupSearch;
    this.imgBack = imgBack;
    this.rcvMergePdf = rcvMergePdf;
    this.searchInput = searchInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectConvertFileWordBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent. The root is left detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectConvertFileWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind always receives a standalone root. The parent, if given,
    // only contributes layout params unless attachToParent asks for addView.
    View root = inflater.inflate(R.layout.fragment_select_convert_file_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectConvertFileWordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The include's root view is looked up as a plain View, because bind needs only the view to
      // hand to the nested binding.
      id = R.id.banner;
      View banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }
      // The nested bind runs before btnClear and the later IDs are checked. Any exception it
      // raises surfaces first, and this method's own missing-ID message is not reached for that
      // failure.
      LayoutBannerPermissionBinding binding_banner = LayoutBannerPermissionBinding.bind(banner);

      id = R.id.btnClear;
      AppCompatImageView btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      AppCompatImageView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.flContainerAds;
      FrameLayout flContainerAds = ViewBindings.findChildViewById(rootView, id);
      if (flContainerAds == null) {
        break missingId;
      }

      id = R.id.groupSearch;
      Group groupSearch = ViewBindings.findChildViewById(rootView, id);
      if (groupSearch == null) {
        break missingId;
      }

      id = R.id.imgBack;
      AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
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

      // Passes the nested binding in place of the raw banner view. The root cast throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentSelectConvertFileWordBinding(
          (ConstraintLayout) rootView, binding_banner, btnClear, btnSearch, flContainerAds, groupSearch, imgBack,
          rcvMergePdf, searchInput);
    }
    // id still holds the ID whose lookup returned null. It is turned into its resource name so the
    // exception states which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
