package com.dortalor.pdf.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.google.android.material.imageview.ShapeableImageView;
import com.dortalor.android.sdk.widgets.IkmWidgetMediaView;

/**
 * Base for native banner bindings. Subclasses resolve the views, and each field is set once here
 * and never reassigned.
 */
public abstract class NativeBannerBindingBase extends com.ralrono.q2.e {
  public static final int DEFAULT_VALUE;

  public final ShapeableImageView appIcon;

  public final IkmWidgetMediaView appMediaView;

  public final IkmWidgetMediaView appMediaViewVideo;

  public final TextView body;

  public final AppCompatButton callToAction;

  public final TextView headline;

  public final FrameLayout iconContainer;

  static {
    // Fixed at 0 in the static block, so every read sees the same value.
    DEFAULT_VALUE = 0;
  }

  public NativeBannerBindingBase(View root,
      ShapeableImageView appIcon, IkmWidgetMediaView appMediaView,
      IkmWidgetMediaView appMediaViewVideo, TextView body, AppCompatButton callToAction,
      TextView headline, FrameLayout iconContainer) {
    // The superclass gets the root with 0 and null for its other arguments. Fields are assigned
    // only after that call returns.
    super(root, 0, null);
    this.appIcon = appIcon;
    this.appMediaView = appMediaView;
    this.appMediaViewVideo = appMediaViewVideo;
    this.body = body;
    this.callToAction = callToAction;
    this.headline = headline;
    this.iconContainer = iconContainer;
  }
}
