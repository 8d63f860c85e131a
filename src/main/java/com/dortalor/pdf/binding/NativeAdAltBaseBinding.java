/*
 * Abstract data-binding base for layout_native_banner_language_2 that exposes an app icon, body,
 * call-to-action button and headline. Its constructor takes these four views in that order, and
 * NativeAdAltBinding fills them from its mapped bindings array. The inflate overloads give the
 * layout ID to ViewDataBinding.inflateInternal.
 */
package com.dortalor.pdf.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;

import com.google.android.material.imageview.ShapeableImageView;
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;

public  abstract class NativeAdAltBaseBinding extends androidx.databinding.ViewDataBinding {

  public static final int DEFAULT_VALUE = 0;
  @NonNull
  public final ShapeableImageView appIcon;

  @NonNull
  public final TextView body;

  @NonNull
  public final AppCompatButton callToAction;

  @NonNull
  public final TextView headline;

  /**
   * Parameters named customNative* are stored in shorter fields. Body and headline are both
   * TextView, so swapping them still compiles but binds the wrong views.
   */
  public NativeAdAltBaseBinding(@NonNull View root, @NonNull ShapeableImageView customNativeAppIcon,
      @NonNull TextView customNativeBody, @NonNull AppCompatButton customNativeCallToAction,
      @NonNull TextView customNativeHeadline) {
    // Passes 0 and a null binding component to ViewDataBinding.
    super(root, DEFAULT_VALUE, null);
    this.appIcon = customNativeAppIcon;
    this.body = customNativeBody;
    this.callToAction = customNativeCallToAction;
    this.headline = customNativeHeadline;
  }

  public static NativeAdAltBaseBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  public static NativeAdAltBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // Uses layout _2; NativeAdBaseBinding uses _1 and has the same four view types.
    return inflateInternal(inflater, R.layout.layout_native_banner_language_2, root,
        attachToRoot, null);
  }
}
