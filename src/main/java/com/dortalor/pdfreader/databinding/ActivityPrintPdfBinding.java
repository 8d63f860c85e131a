/*
 * Gives typed access to the print layout: toolbar, bottom bar with the save button, an included
 * header, progress bar and web view. inflate builds the layout and passes it to bind. bind
 * resolves the children in a fixed order and stops at the first missing one. The included header
 * is wrapped in its own LayoutHeaderBinding, so callers reach its views through that nested
 * binding rather than a bare view.
 */
package com.dortalor.pdfreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dortalor.pdfreader.R;
import com.dortalor.pdfreader.manageui.CustomButton;
import com.dortalor.pdfreader.manageui.CustomFrameLayout;
import com.dortalor.pdfreader.manageui.RoundCornerFrameLay;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityPrintPdfBinding implements ViewBinding {
  @NonNull
  private final RoundCornerFrameLay rootView;

  @NonNull
  public final RoundCornerFrameLay activityRoot;

  @NonNull
  public final CustomFrameLayout appToolbar;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final CustomButton btnSaveAsPDF;

  /**
   * Nested binding for the included header layout, built during bind from the view with id header.
   */
  @NonNull
  public final LayoutHeaderBinding header;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final WebView webView;

  private ActivityPrintPdfBinding(@NonNull RoundCornerFrameLay rootView,
      @NonNull RoundCornerFrameLay activityRoot, @NonNull CustomFrameLayout appToolbar,
      @NonNull LinearLayout bottomLayout, @NonNull CustomButton btnSaveAsPDF,
      @NonNull LayoutHeaderBinding header, @NonNull ProgressBar progressBar,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.activityRoot = activityRoot;
    this.appToolbar = appToolbar;
    this.bottomLayout = bottomLayout;
    this.btnSaveAsPDF = btnSaveAsPDF;
    this.header = header;
    this.progressBar = progressBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RoundCornerFrameLay getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrintPdfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrintPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the parent only provides layout params. When attachToParent is true,
    // the parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_print_pdf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrintPdfBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Every id is assigned before its lookup, so a break leaves id naming the absent view.
    missingId: {
      // The root is also exposed as activityRoot. A root that is not a RoundCornerFrameLay fails
      // with ClassCastException here.
      RoundCornerFrameLay activityRoot = (RoundCornerFrameLay) rootView;

      id = R.id.appToolbar;
      CustomFrameLayout appToolbar = (CustomFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (appToolbar == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      LinearLayout bottomLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.btnSaveAsPDF;
      CustomButton btnSaveAsPDF = (CustomButton) ViewBindings.findChildViewById(rootView, id);
      if (btnSaveAsPDF == null) {
        break missingId;
      }

      id = R.id.header;
      // Fetched as a plain View because it is the root of an included layout, which is bound on
      // the next step.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Any exception from LayoutHeaderBinding.bind propagates from here before progress_bar and
      // webView are checked.
      LayoutHeaderBinding binding_header = LayoutHeaderBinding.bind(header);

      id = R.id.progress_bar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Only reached once all six lookups succeeded.
      return new ActivityPrintPdfBinding((RoundCornerFrameLay) rootView, activityRoot, appToolbar,
          bottomLayout, btnSaveAsPDF, binding_header, progressBar, webView);
    }
    // Turns the id into a resource name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
