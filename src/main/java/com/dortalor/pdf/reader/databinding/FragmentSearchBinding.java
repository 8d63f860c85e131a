/*
 * Wraps the fragment_search layout: its root ConstraintLayout plus seven required views, namely a
 * text input, two image buttons, a progress bar, a list, a placeholder text view and an ad
 * container. inflate builds the tree from the layout resource and always ends by calling bind.
 * bind searches the tree for each ID in a fixed order and builds the object only when all seven
 * are found. Otherwise it throws a NullPointerException that names the first missing ID. The
 * fields are final and public, so callers read the views directly and cannot swap them.
 */
package com.dortalor.pdf.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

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
 * View binding for fragment_search.xml.
 */
public final class FragmentSearchBinding implements ViewBinding {
  /**
   * Stored privately and exposed only through getRoot. Its type depends on the cast in bind
   * succeeding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final AppCompatImageView btnClear;

  @NonNull
  public final FrameLayout flContainerAds;

  @NonNull
  public final AppCompatTextView imgNoFile;

  @NonNull
  public final ProgressBar progressLoading;

  @NonNull
  public final RecyclerView rcvSearch;

  @NonNull
  public final AppCompatEditText searchInput;

  /**
   * Receives views that bind has already found, in the same order as the lookups, so adding a
   * field means changing both this signature and the call in bind.
   */
  private FragmentSearchBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView btnBack, @NonNull AppCompatImageView btnClear, @NonNull FrameLayout flContainerAds, @NonNull AppCompatTextView imgNoFile, @NonNull ProgressBar progressLoading, @NonNull RecyclerView rcvSearch, @NonNull AppCompatEditText searchInput) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnClear = btnClear;
    this.flContainerAds = flContainerAds;
    this.imgNoFile = imgNoFile;
    this.progressLoading = progressLoading;
    this.rcvSearch = rcvSearch;
    this.searchInput = searchInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment. The caller must add getRoot to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets its layout params apply while attachment is still deferred. With
    // attachToParent true and a null parent, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block acts as a single exit for every failed lookup. Each null result breaks out
    // with id still set to the ID that failed, so only one error path is needed.
    missingId: {
      id = R.id.btnBack;
      AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnClear;
      AppCompatImageView btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.flContainerAds;
      FrameLayout flContainerAds = ViewBindings.findChildViewById(rootView, id);
      if (flContainerAds == null) {
        break missingId;
      }

      id = R.id.imgNoFile;
      AppCompatTextView imgNoFile = ViewBindings.findChildViewById(rootView, id);
      if (imgNoFile == null) {
        break missingId;
      }

      id = R.id.progressLoading;
      ProgressBar progressLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }

      id = R.id.rcvSearch;
      RecyclerView rcvSearch = ViewBindings.findChildViewById(rootView, id);
      if (rcvSearch == null) {
        break missingId;
      }

      id = R.id.searchInput;
      AppCompatEditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      // The cast to ConstraintLayout is checked at run time. A root of another type fails here
      // with ClassCastException rather than through the missing-ID message.
      return new FragmentSearchBinding(
          (ConstraintLayout) rootView, btnBack, btnClear, flContainerAds, imgNoFile, progressLoading, rcvSearch,
          searchInput);
    }
    // Resolves the saved ID to a readable resource name and reports it as a NullPointerException.
    // Callers therefore see which view the layout lacked, for example searchInput if it is the
    // only one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
