/*
 * View binding for the item_in_list_ad layout: a FrameLayout root holding the ad widget. inflate()
 * finds the widget by flContainerAds and wraps both views with layoutType 0.
 */
package com.dortalor.pdf.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dortalor.android.sdk.widgets.IkmWidgetAdView;
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;

public final class InListAdBinding implements androidx.viewbinding.ViewBinding {
  public final int layoutType;
  public final FrameLayout adContainer;
  public final IkmWidgetAdView adView;

  public InListAdBinding(@NonNull FrameLayout adContainer, @NonNull IkmWidgetAdView adView, int layoutType) {
    this.layoutType = layoutType;
    this.adContainer = adContainer;
    this.adView = adView;
  }

  @Override
  public final View getRoot() {
    // Returns adContainer whatever layoutType holds.
    return adContainer;
  }

  @NonNull
  public static InListAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // The parent supplies layout params only; this method never attaches the view, so the caller
    // does that.
    View root = inflater.inflate(R.layout.item_in_list_ad, parent, false);
    // The view with ID flContainerAds is cast to IkmWidgetAdView; a view of another class there
    // throws ClassCastException.
    IkmWidgetAdView adView = (IkmWidgetAdView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.flContainerAds);
    if (adView == null) {
      String resourceName = root.getResources().getResourceName(R.id.flContainerAds);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    // root must be a FrameLayout for this cast to succeed, and bindings made here always get
    // layoutType 0.
    return new InListAdBinding((FrameLayout) root, adView, 0);
  }

}
