/*
 * Binds a banner layout whose root is an IkmWidgetAdLayout and exposes an image view and three
 * text views. The ids are snake_case and the fields are their camelCase forms; for example,
 * custom_call_to_action becomes customCallToAction. bind finds all four children in order and
 * throws, naming the first missing one, so a returned binding has every field non-null.
 */
package com.dortalor.pdf.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortalor.android.sdk.widgets.IkmWidgetAdLayout;
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;

/**
 * View binding for layout_native_banner.xml.
 */
public final class LayoutNativeBannerBinding implements ViewBinding {
  /**
   * Typed as IkmWidgetAdLayout, so bind accepts only a root of that class.
   */
  @NonNull
  private final IkmWidgetAdLayout rootView;

  @NonNull
  public final ImageView customAppIcon;

  @NonNull
  public final TextView customBody;

  @NonNull
  public final TextView customCallToAction;

  @NonNull
  public final TextView customHeadline;

  /**
   * Private, so instances come only from bind after all four lookups have succeeded.
   */
  private LayoutNativeBannerBinding(@NonNull IkmWidgetAdLayout rootView, @NonNull ImageView customAppIcon, @NonNull TextView customBody, @NonNull TextView customCallToAction, @NonNull TextView customHeadline) {
    this.rootView = rootView;
    this.customAppIcon = customAppIcon;
    this.customBody = customBody;
    this.customCallToAction = customCallToAction;
    this.customHeadline = customHeadline;
  }

  @Override
  @NonNull
  public IkmWidgetAdLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNativeBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // The same as inflate(inflater, null, false); the caller adds the returned root to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNativeBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the IkmWidgetAdLayout root rather than parent.
    View root = inflater.inflate(R.layout.layout_native_banner, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNativeBannerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The order is custom_app_icon, custom_body, custom_call_to_action, custom_headline. If the
    // body and headline are both missing, the break happens at custom_body and the message names
    // it.
    missingId: {
      id = R.id.custom_app_icon;
      ImageView customAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (customAppIcon == null) {
        break missingId;
      }

      id = R.id.custom_body;
      TextView customBody = ViewBindings.findChildViewById(rootView, id);
      if (customBody == null) {
        break missingId;
      }

      id = R.id.custom_call_to_action;
      TextView customCallToAction = ViewBindings.findChildViewById(rootView, id);
      if (customCallToAction == null) {
        break missingId;
      }

      id = R.id.custom_headline;
      TextView customHeadline = ViewBindings.findChildViewById(rootView, id);
      if (customHeadline == null) {
        break missingId;
      }

      // Casts the root to IkmWidgetAdLayout; a root of any other class throws ClassCastException.
      return new LayoutNativeBannerBinding(
          (IkmWidgetAdLayout) rootView, customAppIcon, customBody, customCallToAction,
          customHeadline);
    }
    // Reached only through a break, with id holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
