/*
 * Binds rounded_nav_button, a FrameLayout root wrapping one CustomButton; CustomToolbarBinding
 * binds three of its includes, backNav, optionalNav and optionalNav2, through this class. A
 * missing button makes bind throw with the roundedNavButton name, which is then the error a
 * toolbar bind reports.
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

public final class RoundedNavButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The inner button; getRoot returns the FrameLayout that wraps it.
   */
  @NonNull
  public final CustomButton roundedNavButton;

  private RoundedNavButtonBinding(@NonNull FrameLayout rootView,
      @NonNull CustomButton roundedNavButton) {
    this.rootView = rootView;
    this.roundedNavButton = roundedNavButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoundedNavButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoundedNavButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the returned view as this FrameLayout; a true attachToParent then
    // calls addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.rounded_nav_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoundedNavButtonBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.roundedNavButton;
      CustomButton roundedNavButton = ViewBindings.findChildViewById(rootView, id);
      if (roundedNavButton == null) {
        break missingId;
      }

      // The cast comes last, so a wrong root type with the button present throws
      // ClassCastException, not the missing-id error.
      return new RoundedNavButtonBinding((FrameLayout) rootView, roundedNavButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
