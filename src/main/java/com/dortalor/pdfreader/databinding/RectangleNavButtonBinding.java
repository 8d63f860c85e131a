/*
 * Binds rectangle_nav_button, a FrameLayout root around one CustomButton; CustomToolbarBinding
 * calls bind on its included optionalNav3 view. bind finds the button by id and throws, naming
 * rectangleNavButton, when it is absent.
 */
package com.dortalor.pdfreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dortalor.pdfreader.R;
import com.dortalor.pdfreader.manageui.CustomButton;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class RectangleNavButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The button inside the frame, which callers act on; getRoot returns the surrounding
   * FrameLayout.
   */
  @NonNull
  public final CustomButton rectangleNavButton;

  private RectangleNavButtonBinding(@NonNull FrameLayout rootView,
      @NonNull CustomButton rectangleNavButton) {
    this.rootView = rootView;
    this.rectangleNavButton = rectangleNavButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RectangleNavButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RectangleNavButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is this FrameLayout; a true attachToParent then adds
    // it and requires a non-null parent.
    View root = inflater.inflate(R.layout.rectangle_nav_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RectangleNavButtonBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.rectangleNavButton;
      CustomButton rectangleNavButton = ViewBindings.findChildViewById(rootView, id);
      if (rectangleNavButton == null) {
        break missingId;
      }

      // The root cast comes after the lookup, so a root that is not a FrameLayout fails with
      // ClassCastException rather than a missing-id error.
      return new RectangleNavButtonBinding((FrameLayout) rootView, rectangleNavButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
