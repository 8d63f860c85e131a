/*
 * Binds a layout with a ConstraintLayout root and one required AppCompatTextView, btnSelectMore.
 * The inflate overloads create the tree and hand it to bind, which looks the text view up below
 * the root and throws a NullPointerException naming its resource if it is absent.
 */
package com.dortalor.pdf.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;

/**
 * View binding for layout_select_more_files_permission.xml, the button that asks for access to more files.
 */
public final class LayoutSelectMoreFilesPermissionBinding implements ViewBinding {
  /**
   * Kept as ConstraintLayout, so getRoot returns the concrete type without a cast at call sites.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnSelectMore;

  private LayoutSelectMoreFilesPermissionBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView btnSelectMore) {
    this.rootView = rootView;
    this.btnSelectMore = btnSelectMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSelectMoreFilesPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from a container and the view is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSelectMoreFilesPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_select_more_files_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSelectMoreFilesPermissionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.btnSelectMore;
      // An absent view breaks out to the error path; a view of another class throws
      // ClassCastException on this assignment.
      AppCompatTextView btnSelectMore = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectMore == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout, so bind on any other root fails
      // here.
      return new LayoutSelectMoreFilesPermissionBinding((ConstraintLayout) rootView, btnSelectMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
