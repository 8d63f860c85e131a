/*
 * Abstract data-binding base for layout_native_banner_language_1 that exposes the native ad's app
 * icon, body, call-to-action button and headline. NativeAdBinding calls this constructor with
 * mapped slots 1, 5, 4 and 3, which is the order icon, body, button, headline. The inflate
 * overloads give the layout ID to ViewDataBinding.inflateInternal.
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

public  abstract class NativeAdBaseBinding extends androidx.databinding.ViewDataBinding {

  public static final int DEFAULT_VALUE = 0;
  @NonNull
  public final ShapeableImageView customNativeAppIcon;

  @NonNull
  public final TextView customNativeBody;

  @NonNull
  public final AppCompatButton customNativeCallToAction;


  @NonNull
  public final TextView customNativeHeadline;


  /**
   * customNativeBody and customNativeHeadline are both TextView, so a call that swaps them still
   * compiles but binds the wrong views.
   */
  public NativeAdBaseBinding(@NonNull View root, @NonNull ShapeableImageView customNativeAppIcon,
      @NonNull TextView customNativeBody, @NonNull AppCompatButton customNativeCallToAction,
      @NonNull TextView customNativeHeadline) {
    // Passes 0 and a null binding component to ViewDataBinding.
    super(root, DEFAULT_VALUE, null);
    this.customNativeAppIcon = customNativeAppIcon;
    this.customNativeBody = customNativeBody;
    this.customNativeCallToAction = customNativeCallToAction;
    this.customNativeHeadline = customNativeHeadline;
  }

  public static NativeAdBaseBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  public static NativeAdBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // The cast to this abstract type depends on the layout resolving to a subclass such as
    // NativeAdBinding.
    return inflateInternal(inflater, R.layout.layout_native_banner_language_1, root,
        attachToRoot, null);
  }
}
