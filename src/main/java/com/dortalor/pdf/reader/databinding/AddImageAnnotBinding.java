/*
 * Wraps the add_image_annot layout: a ConstraintLayout root with one FragmentContainerView. With a
 * single required child, bind does one lookup and throws straight away when it fails, instead of
 * using a labeled block.
 */
package com.dortalor.pdf.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;

/**
 * View binding for add_image_annot.xml.
 */
public final class AddImageAnnotBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  private AddImageAnnotBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView fragmentContainer) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddImageAnnotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddImageAnnotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root; the attach below, when
    // requested, needs parent non-null.
    View root = inflater.inflate(R.layout.add_image_annot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddImageAnnotBinding bind(@NonNull View rootView) {
    int id = R.id.fragment_container;
    // Only rootView's descendants are searched, so the id must sit on a child, not on the root
    // itself.
    FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
    if (fragmentContainer == null) {
      // The message carries the full resource name, such as package:id/fragment_container.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast requires rootView to be a ConstraintLayout; passing another view class throws
    // ClassCastException.
    return new AddImageAnnotBinding((ConstraintLayout) rootView, fragmentContainer);
  }
}
