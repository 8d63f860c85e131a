/*
 * Binds the fragment_split_selection layout: its root ConstraintLayout, ten required child views,
 * and one included layout exposed as a LayoutBottomContainerBinding. inflate builds the tree and
 * always passes it to bind. bind searches for each ID in a fixed order and runs the nested
 * binding's bind as soon as the include's view is found. An error inside the include therefore
 * surfaces before the IDs after it are checked. A missing direct child makes bind throw a
 * NullPointerException with that ID's name. Otherwise all references are stored once in final
 * fields.
 */
package com.dortalor.pdf.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;

/**
 * View binding for fragment_split_selection.xml.
 */
public final class FragmentSplitSelectionBinding implements ViewBinding {
  /**
   * Root returned by getRoot. Its type is enforced only by the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout btnBack;

  @NonNull
  public final AppCompatTextView btnDone;

  @NonNull
  public final AppCompatTextView btnSelectAll;

  /**
   * Nested binding created from the view with ID bottomLayout. Views inside that include are
   * reached through this object, not through this class.
   */
  @NonNull
  public final LayoutBottomContainerBinding bottomLayout;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final FrameLayout flContainerAds;

  /**
   * A ConstraintLayout Group helper, required like any view. Its absence fails bind even though it
   * draws nothing itself.
   */
  @NonNull
  public final Group groupSelectAll;

  @NonNull
  public final ProgressBar progressLoading;

  @NonNull
  public final RecyclerView rcvPdfContent;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Typed as plain View, so any view class under the ID viewTransparent is accepted.
   */
  @NonNull
  public final View viewTransparent;

  /**
   * Eleven children plus the root, in lookup order, with the nested binding in the fourth slot.
   * Keep this order in step with the call in bind.
   */
  private FragmentSplitSelectionBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout btnBack, @NonNull AppCompatTextView btnDone, @NonNull AppCompatTextView btnSelectAll, @NonNull LayoutBottomContainerBinding bottomLayout, @NonNull AppCompatTextView description, @NonNull FrameLayout flContainerAds, @NonNull Group groupSelectAll, @NonNull ProgressBar progressLoading, @NonNull RecyclerView rcvPdfContent, @NonNull AppCompatTextView tvTitle, @NonNull View viewTransparent) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnDone = btnDone;
    this.btnSelectAll = btnSelectAll;
    this.bottomLayout = bottomLayout;
    this.description = description;
    this.flContainerAds = flContainerAds;
    this.groupSelectAll = groupSelectAll;
    this.progressLoading = progressLoading;
    this.rcvPdfContent = rcvPdfContent;
    this.tvTitle = tvTitle;
    this.viewTransparent = viewTransparent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSplitSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment. The caller adds getRoot to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSplitSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind always sees a detached root. addView follows only when
    // attachToParent is true, and a null parent then throws.
    View root = inflater.inflate(R.layout.fragment_split_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSplitSelectionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup so a break reports the exact view not found. With btnDone and
    // tvTitle both missing, btnDone is named because it is searched earlier.
    missingId: {
      id = R.id.btnBack;
      FrameLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnDone;
      AppCompatTextView btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.btnSelectAll;
      AppCompatTextView btnSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectAll == null) {
        break missingId;
      }

      // The include is found as a plain View and handed to its own binding. Any exception from
      // that nested bind ends this method before description and later IDs are searched.
      id = R.id.bottomLayout;
      View bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }
      LayoutBottomContainerBinding binding_bottomLayout = LayoutBottomContainerBinding.bind(bottomLayout);

      id = R.id.description;
      AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.flContainerAds;
      FrameLayout flContainerAds = ViewBindings.findChildViewById(rootView, id);
      if (flContainerAds == null) {
        break missingId;
      }

      id = R.id.groupSelectAll;
      Group groupSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (groupSelectAll == null) {
        break missingId;
      }

      id = R.id.progressLoading;
      ProgressBar progressLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }

      id = R.id.rcvPdfContent;
      RecyclerView rcvPdfContent = ViewBindings.findChildViewById(rootView, id);
      if (rcvPdfContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Final check. Only when this also succeeds is the binding built.
      id = R.id.viewTransparent;
      View viewTransparent = ViewBindings.findChildViewById(rootView, id);
      if (viewTransparent == null) {
        break missingId;
      }

      // Passes the nested binding in place of the raw bottomLayout view. Casting a
      // non-ConstraintLayout root throws ClassCastException.
      return new FragmentSplitSelectionBinding(
          (ConstraintLayout) rootView, btnBack, btnDone, btnSelectAll, binding_bottomLayout,
          description, flContainerAds, groupSelectAll, progressLoading, rcvPdfContent, tvTitle, viewTransparent);
    }
    // Reached only after a break, with id holding the failed lookup's ID. It is turned into a
    // resource name for the NullPointerException text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
