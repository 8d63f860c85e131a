/*
 * Turns the fragment_reorder_image layout into one object that holds its root ConstraintLayout and
 * five required child views, so callers use fields instead of repeated lookups. There are two ways
 * in. Callers either inflate, which builds the view tree and passes it to bind, or they call bind
 * directly on a tree inflated elsewhere. Both paths end in bind, which throws as soon as any
 * required ID is missing. All fields are final and set once in the private constructor, so a
 * binding keeps pointing at the views it was built from.
 */
package com.dortalor.pdf.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;

/**
 * View binding for fragment_reorder_image.xml.
 */
public final class FragmentReorderImageBinding implements ViewBinding {
  /**
   * Root of the tree. getRoot returns it with the ConstraintLayout type because bind casts the
   * given view to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout btnAdd;

  @NonNull
  public final FrameLayout btnBack;

  @NonNull
  public final AppCompatTextView btnConvert;

  @NonNull
  public final FrameLayout flContainerAds;

  @NonNull
  public final RecyclerView rvImage;

  /**
   * The constructor is private, so instances come only from bind, which has already checked that
   * every argument is non-null.
   */
  private FragmentReorderImageBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout btnAdd, @NonNull FrameLayout btnBack, @NonNull AppCompatTextView btnConvert, @NonNull FrameLayout flContainerAds, @NonNull RecyclerView rvImage) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnBack = btnBack;
    this.btnConvert = btnConvert;
    this.flContainerAds = flContainerAds;
    this.rvImage = rvImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReorderImageBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToParent false, the root gets no layout params from a parent at
    // inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReorderImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached and added afterwards, so one code path reaches bind.
    // The parent still supplies layout params during inflation. When attachToParent is true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_reorder_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReorderImageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step writes its ID into id before searching, so a break leaves id holding the view that
    // was not found. Lookups run in field order. If both btnBack and rvImage are missing, the
    // error names btnBack.
    missingId: {
      id = R.id.btnAdd;
      FrameLayout btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btnBack;
      FrameLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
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

      id = R.id.rvImage;
      RecyclerView rvImage = ViewBindings.findChildViewById(rootView, id);
      if (rvImage == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a ConstraintLayout, even if every
      // child ID was found.
      return new FragmentReorderImageBinding(
          (ConstraintLayout) rootView, btnAdd, btnBack, btnConvert, flContainerAds, rvImage);
    }
    // Reached only through a break. getResourceName turns the saved numeric ID into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
