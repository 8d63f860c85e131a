/*
 * Holds typed references to four views of a layout with a ConstraintLayout root: an image view, a
 * RecyclerView, a material TabLayout and a text view. Inflate passes the new tree to bind. Bind
 * finds each id below the root in field order and throws NullPointerException with the resource
 * name of the first missing one; otherwise it calls the private constructor.
 */
package com.dortalor.pdf.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;
import com.google.android.material.tabs.TabLayout;

/**
 * View binding for fragment_recent_favorite.xml.
 */
public final class FragmentRecentFavoriteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnViewOption;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final AppCompatTextView tvEmpty;

  private FragmentRecentFavoriteBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView btnViewOption, @NonNull RecyclerView recyclerView, @NonNull TabLayout tabLayout, @NonNull AppCompatTextView tvEmpty) {
    this.rootView = rootView;
    this.btnViewOption = btnViewOption;
    this.recyclerView = recyclerView;
    this.tabLayout = tabLayout;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is neither attached nor given parameters from a
   * container.
   */
  @NonNull
  public static FragmentRecentFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent with a null parent throws NullPointerException at addView; the view is
   * attached before bind runs.
   */
  @NonNull
  public static FragmentRecentFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_recent_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up btnViewOption, recyclerView, tabLayout and tvEmpty in that order; the first null
   * result ends the block, and later ids are not checked.
   */
  @NonNull
  public static FragmentRecentFavoriteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.btnViewOption;
      AppCompatImageView btnViewOption = ViewBindings.findChildViewById(rootView, id);
      if (btnViewOption == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      AppCompatTextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, otherwise ClassCastException
      // is thrown.
      return new FragmentRecentFavoriteBinding((ConstraintLayout) rootView, btnViewOption, recyclerView, tabLayout, tvEmpty);
    }
    // Runs only after a break, with id holding the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
