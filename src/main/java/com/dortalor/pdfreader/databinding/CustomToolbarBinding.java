/*
 * Binds the custom_toolbar layout: a LinearLayout root holding a back button, three optional nav
 * buttons, title and description texts, and a custom content container. bind looks each child up
 * by id in a fixed order. The four button children are included layouts, so each found view is
 * wrapped by RoundedNavButtonBinding or RectangleNavButtonBinding bind, which check their own
 * inner button. The first failed lookup ends the chain, so a partial binding is never returned.
 */
package com.dortalor.pdfreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dortalor.pdfreader.R;
import com.dortalor.pdfreader.manageui.CustomFontTextView;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class CustomToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A binding of an included rounded button layout, not the view itself; its button is reached
   * through roundedNavButton.
   */
  @NonNull
  public final RoundedNavButtonBinding backNav;

  @NonNull
  public final LinearLayout customView;

  @NonNull
  public final CustomFontTextView desc;

  @NonNull
  public final RoundedNavButtonBinding optionalNav;

  @NonNull
  public final RoundedNavButtonBinding optionalNav2;

  /**
   * Unlike the other three nav fields, this one wraps the rectangle button layout.
   */
  @NonNull
  public final RectangleNavButtonBinding optionalNav3;

  @NonNull
  public final CustomFontTextView title;

  /**
   * The root LinearLayout itself, the same object as rootView.
   */
  @NonNull
  public final LinearLayout toolbarView;

  private CustomToolbarBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedNavButtonBinding backNav, @NonNull LinearLayout customView,
      @NonNull CustomFontTextView desc, @NonNull RoundedNavButtonBinding optionalNav,
      @NonNull RoundedNavButtonBinding optionalNav2,
      @NonNull RectangleNavButtonBinding optionalNav3, @NonNull CustomFontTextView title,
      @NonNull LinearLayout toolbarView) {
    this.rootView = rootView;
    this.backNav = backNav;
    this.customView = customView;
    this.desc = desc;
    this.optionalNav = optionalNav;
    this.optionalNav2 = optionalNav2;
    this.optionalNav3 = optionalNav3;
    this.title = title;
    this.toolbarView = toolbarView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the toolbar root; addView is
    // reached only when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.custom_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomToolbarBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.backNav;
      View backNav = ViewBindings.findChildViewById(rootView, id);
      if (backNav == null) {
        break missingId;
      }
      // If this include has no roundedNavButton, the nested bind throws and names that inner id
      // rather than backNav, before any later lookup runs.
      RoundedNavButtonBinding binding_backNav = RoundedNavButtonBinding.bind(backNav);

      id = R.id.customView;
      LinearLayout customView = ViewBindings.findChildViewById(rootView, id);
      if (customView == null) {
        break missingId;
      }

      id = R.id.desc;
      CustomFontTextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.optionalNav;
      View optionalNav = ViewBindings.findChildViewById(rootView, id);
      if (optionalNav == null) {
        break missingId;
      }
      RoundedNavButtonBinding binding_optionalNav = RoundedNavButtonBinding.bind(optionalNav);

      id = R.id.optionalNav2;
      View optionalNav2 = ViewBindings.findChildViewById(rootView, id);
      if (optionalNav2 == null) {
        break missingId;
      }
      RoundedNavButtonBinding binding_optionalNav2 = RoundedNavButtonBinding.bind(optionalNav2);

      id = R.id.optionalNav3;
      View optionalNav3 = ViewBindings.findChildViewById(rootView, id);
      if (optionalNav3 == null) {
        break missingId;
      }
      // RectangleNavButtonBinding requires a rectangleNavButton child under this include's
      // FrameLayout root.
      RectangleNavButtonBinding binding_optionalNav3 = RectangleNavButtonBinding.bind(optionalNav3);

      id = R.id.title;
      CustomFontTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a wrong root type surfaces as
      // ClassCastException instead of the missing-id message.
      LinearLayout rootView2 = (LinearLayout) rootView;

      return new CustomToolbarBinding((LinearLayout) rootView, binding_backNav, customView, desc,
          binding_optionalNav, binding_optionalNav2, binding_optionalNav3, title,
          rootView2);
    }
    // Example: if desc is absent, id still holds R.id.desc, so the message ends with that
    // resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
