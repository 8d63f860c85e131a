/*
 * Gives typed access to the close icon and title text of the toolbar title layout, both found once
 * by id under a ConstraintLayout root. Both inflate overloads end in bind, which checks each
 * required view in order and throws NullPointerException naming the first id it cannot find, so a
 * binding never holds a null view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;

/**
 * View binding for layout_toolbar_title.xml.
 */
public final class LayoutToolbarTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatTextView title;

  private LayoutToolbarTitleBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivClose, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToolbarTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's XML layout parameters have nothing to build LayoutParams for, so
    // whoever adds the view supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToolbarTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets LayoutParams of its type; attachToRoot stays
    // false and the add happens below, so bind always receives the layout's own root rather than
    // the parent.
    View root = inflater.inflate(R.layout.layout_toolbar_title, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToolbarTitleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root class fails
      // with ClassCastException.
      return new LayoutToolbarTitleBinding((ConstraintLayout) rootView, ivClose, title);
    }
    // id was set before each lookup, so here it still holds the id that was not found, and
    // getResourceName turns it into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
