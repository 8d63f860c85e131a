/*
 * Binds the views of the bottom_sheet_option_read_other layout to typed final fields. Each inflate
 * overload turns the layout resource into a view tree, optionally adds it to a parent, and hands
 * the root to bind. bind looks up eleven child views by id and builds the binding through the
 * private constructor. Callers get a LinearLayout root plus text, image and LottieAnimationView
 * references with no further lookups. Any absent id makes bind throw, so a partly filled binding
 * is never returned.
 */
package com.dortalor.pdf.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * View binding for bottom_sheet_option_read_other.xml.
 */
public final class BottomSheetOptionReadOtherBinding implements ViewBinding {
  /**
   * Root of the inflated tree, typed as LinearLayout because bind casts the view it receives to
   * that type; getRoot returns this same reference.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView btnConvert;

  @NonNull
  public final AppCompatTextView btnDelete;

  @NonNull
  public final AppCompatTextView btnDetail;

  @NonNull
  public final AppCompatImageView btnFavorite;

  @NonNull
  public final LottieAnimationView btnFavoriteAnim;

  @NonNull
  public final AppCompatTextView btnGoToPage;

  @NonNull
  public final AppCompatTextView btnRename;

  @NonNull
  public final AppCompatTextView btnShare;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final AppCompatTextView path;

  @NonNull
  public final AppCompatTextView toastFavorite;

  /**
   * Private, so every instance comes from bind after all eleven lookups have succeeded; it only
   * stores the references it is given.
   */
  private BottomSheetOptionReadOtherBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView btnConvert, @NonNull AppCompatTextView btnDelete,
      @NonNull AppCompatTextView btnDetail, @NonNull AppCompatImageView btnFavorite,
      @NonNull LottieAnimationView btnFavoriteAnim, @NonNull AppCompatTextView btnGoToPage,
      @NonNull AppCompatTextView btnRename, @NonNull AppCompatTextView btnShare,
      @NonNull AppCompatTextView name, @NonNull AppCompatTextView path,
      @NonNull AppCompatTextView toastFavorite) {
    this.rootView = rootView;
    this.btnConvert = btnConvert;
    this.btnDelete = btnDelete;
    this.btnDetail = btnDetail;
    this.btnFavorite = btnFavorite;
    this.btnFavoriteAnim = btnFavoriteAnim;
    this.btnGoToPage = btnGoToPage;
    this.btnRename = btnRename;
    this.btnShare = btnShare;
    this.name = name;
    this.path = path;
    this.toastFavorite = toastFavorite;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent and no attach, the root's layout_* attributes get no parent to resolve
   * against, and the caller must add the view to a container itself.
   */
  @NonNull
  public static BottomSheetOptionReadOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetOptionReadOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false even when a parent is given. The parent still supplies layout params for the
    // root, but inflating with attach true would return the parent instead of the new root, and
    // bind needs the root itself.
    View root = inflater.inflate(R.layout.bottom_sheet_option_read_other, parent, false);
    // Attaching here with addView keeps the returned binding pointing at the inflated root.
    // Passing true also requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetOptionReadOtherBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Every failed lookup breaks out of this labeled block to the throw below, so the return at
    // its end runs only when all ids were found. id keeps the last id tried so the error can name
    // it.
    missingId: {
      // Lookups run in this fixed order, which decides what is reported when several ids are
      // absent. If both name and path are missing, the first break fires on name, so the exception
      // names name.
      id = R.id.name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.path;
      AppCompatTextView path = ViewBindings.findChildViewById(rootView, id);
      if (path == null) {
        break missingId;
      }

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

      id = R.id.btnConvert;
      AppCompatTextView btnConvert = ViewBindings.findChildViewById(rootView, id);
      if (btnConvert == null) {
        break missingId;
      }

      id = R.id.btnShare;
      AppCompatTextView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.btnGoToPage;
      AppCompatTextView btnGoToPage = ViewBindings.findChildViewById(rootView, id);
      if (btnGoToPage == null) {
        break missingId;
      }

      id = R.id.btnRename;
      AppCompatTextView btnRename = ViewBindings.findChildViewById(rootView, id);
      if (btnRename == null) {
        break missingId;
      }

      id = R.id.btnDetail;
      AppCompatTextView btnDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnDetail == null) {
        break missingId;
      }

      id = R.id.btnDelete;
      AppCompatTextView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.toastFavorite;
      AppCompatTextView toastFavorite = ViewBindings.findChildViewById(rootView, id);
      if (toastFavorite == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, so binding a view of another type fails here with a
      // ClassCastException even after every child was found.
      return new BottomSheetOptionReadOtherBinding((LinearLayout) rootView, btnConvert, btnDelete,
          btnDetail, btnFavorite, btnFavoriteAnim, btnGoToPage, btnRename, btnShare, name, path,
          toastFavorite);
    }
    // Turns the numeric id into its resource name, in package:type/entry form, so the message
    // states which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
