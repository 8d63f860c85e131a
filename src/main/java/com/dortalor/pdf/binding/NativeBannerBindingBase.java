/*
 * Abstract data binding for a native banner ad: seven views covering the icon, media, text and
 * call-to-action button. The static inflate builds the binding for layout_native_banner_inlist_2.
 */
package com.dortalor.pdf.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.google.android.material.imageview.ShapeableImageView;
import com.dortalor.android.sdk.widgets.IkmWidgetMediaView;
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;

public abstract class NativeBannerBindingBase extends androidx.databinding.ViewDataBinding {
  /**
   * Assigned 0 in the static block below.
   */
  public static final int DEFAULT_VALUE;

  public final ShapeableImageView appIcon;

  public final IkmWidgetMediaView appMediaView;

  public final IkmWidgetMediaView appMediaViewVideo;

  public final TextView body;

  public final AppCompatButton callToAction;

  public final TextView headline;

  public final FrameLayout iconContainer;

  static {
    DEFAULT_VALUE = 0;
  }

  public NativeBannerBindingBase(View root,
      ShapeableImageView appIcon, IkmWidgetMediaView appMediaView,
      IkmWidgetMediaView appMediaViewVideo, TextView body, AppCompatButton callToAction,
      TextView headline, FrameLayout iconContainer) {
    // Passes zero observable fields and no binding component to ViewDataBinding.
    super(root, 0, null);
    this.appIcon = appIcon;
    this.appMediaView = appMediaView;
    this.appMediaViewVideo = appMediaViewVideo;
    this.body = body;
    this.callToAction = callToAction;
    this.headline = headline;
    this.iconContainer = iconContainer;
  }

  /**
   * attachToRoot decides whether the inflated view is added to the given parent. The concrete
   * subclass returned depends on the data-binding mapper for that layout.
   */
  public static NativeBannerBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflateInternal(inflater, R.layout.layout_native_banner_inlist_2, root,
        attachToRoot, null);
  }
}
