/*
 * Inflates or wraps the permission banner layout and returns typed references to its container and
 * its two text buttons. Both inflate overloads end in bind, and bind can also be called on a view
 * tree already inflated from this layout. bind looks up each required child by id and throws,
 * naming the first one it cannot find, so a returned binding never holds a null view.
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
 * View binding for layout_banner_permission.xml, the banner that asks for the storage permission.
 */
public final class LayoutBannerPermissionBinding implements ViewBinding {
  /**
   * The root of the inflated tree, kept private and reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bannerContainer;

  @NonNull
  public final AppCompatTextView btnRequest;

  @NonNull
  public final AppCompatTextView btnRequestPermission;

  /**
   * Private, so the only way to get an instance is through bind, which supplies views it has
   * already checked for null.
   */
  private LayoutBannerPermissionBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout bannerContainer, @NonNull AppCompatTextView btnRequest, @NonNull AppCompatTextView btnRequestPermission) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.btnRequest = btnRequest;
    this.btnRequestPermission = btnRequestPermission;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBannerPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBannerPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that inflate returns the layout's own root rather than
    // parent. parent still supplies the layout params, and the root is attached by hand below.
    View root = inflater.inflate(R.layout.layout_banner_permission, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBannerPermissionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its id before testing the lookup for null, so a break leaves id holding the
    // first missing view. For example, if bannerContainer is found but btnRequest is not, id is
    // R.id.btnRequest when the block is left.
    missingId: {
      id = R.id.bannerContainer;
      ConstraintLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.btnRequest;
      AppCompatTextView btnRequest = ViewBindings.findChildViewById(rootView, id);
      if (btnRequest == null) {
        break missingId;
      }

      id = R.id.btnRequestPermission;
      AppCompatTextView btnRequestPermission = ViewBindings.findChildViewById(rootView, id);
      if (btnRequestPermission == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new LayoutBannerPermissionBinding(
          (ConstraintLayout) rootView, bannerContainer, btnRequest, btnRequestPermission);
    }
    // Reached only through a break. getResourceName turns the int id into its full resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
