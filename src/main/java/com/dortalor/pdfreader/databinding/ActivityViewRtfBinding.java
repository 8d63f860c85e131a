/*
 * Typed access to the RTF viewer layout: header title, back, print and share images, progress bar
 * and web view. inflate builds the layout and passes it to bind. bind looks up the six children in
 * order and throws, naming the first absent one, so callers never get a binding with a null view.
 */
package com.dortalor.pdfreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dortalor.pdfreader.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityViewRtfBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout activityRoot;

  @NonNull
  public final TextView headerTitleText;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgPrint;

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final WebView webView;

  private ActivityViewRtfBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityRoot, @NonNull TextView headerTitleText,
      @NonNull ImageView imgBack, @NonNull ImageView imgPrint, @NonNull ImageView imgShare,
      @NonNull ProgressBar progressBar, @NonNull WebView webView) {
    this.rootView = rootView;
    this.activityRoot = activityRoot;
    this.headerTitleText = headerTitleText;
    this.imgBack = imgBack;
    this.imgPrint = imgPrint;
    this.imgShare = imgShare;
    this.progressBar = progressBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewRtfBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout attributes are not applied from a container and the
    // view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewRtfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; the parent only lends layout params. It must be non-null
    // when attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_view_rtf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewRtfBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each id is stored before its lookup so a break carries the missing view's id out of the
    // block.
    missingId: {
      // The root is reused as activityRoot. A root of another type throws ClassCastException at
      // this cast.
      RelativeLayout activityRoot = (RelativeLayout) rootView;

      id = R.id.header_title_text;
      TextView headerTitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (headerTitleText == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_print;
      ImageView imgPrint = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgPrint == null) {
        break missingId;
      }

      id = R.id.img_share;
      ImageView imgShare = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.webView;
      // A view with this id that is not a WebView throws ClassCastException here rather than the
      // missing-view exception.
      WebView webView = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view.
      return new ActivityViewRtfBinding((RelativeLayout) rootView, activityRoot, headerTitleText,
          imgBack, imgPrint, imgShare, progressBar, webView);
    }
    // The id is turned into its resource name so the exception says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
