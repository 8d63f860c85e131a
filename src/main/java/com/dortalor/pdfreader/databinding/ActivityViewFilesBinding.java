/*
 * Typed references to the file-list screen layout: app frame, toolbar with a title text, back icon
 * and back frame, and a progress bar. inflate only creates the layout and calls bind. bind
 * resolves the six children in the listed order and throws with the name of the first missing id,
 * so a binding with absent views is never returned.
 */
package com.dortalor.pdfreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dortalor.pdfreader.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityViewFilesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout activityRoot;

  @NonNull
  public final LinearLayout appFrame;

  @NonNull
  public final TextView headerTitleText;

  @NonNull
  public final ImageView icBack;

  /**
   * Here imgBack is a FrameLayout, while the back image is icBack. Code that treats this name as
   * an ImageView, as in the other bindings, will not compile.
   */
  @NonNull
  public final FrameLayout imgBack;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout toolbar;

  private ActivityViewFilesBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityRoot, @NonNull LinearLayout appFrame,
      @NonNull TextView headerTitleText, @NonNull ImageView icBack, @NonNull FrameLayout imgBack,
      @NonNull ProgressBar progressBar, @NonNull ConstraintLayout toolbar) {
    this.rootView = rootView;
    this.activityRoot = activityRoot;
    this.appFrame = appFrame;
    this.headerTitleText = headerTitleText;
    this.icBack = icBack;
    this.imgBack = imgBack;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewFilesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. Adding happens afterwards and
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_view_files, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewFilesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The id is written before each search, so leaving the block early leaves id naming the
    // missing view.
    missingId: {
      // The root itself is activityRoot. A different root type throws ClassCastException here
      // instead of the missing-view exception.
      RelativeLayout activityRoot = (RelativeLayout) rootView;

      id = R.id.appFrame;
      LinearLayout appFrame = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (appFrame == null) {
        break missingId;
      }

      id = R.id.header_title_text;
      TextView headerTitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (headerTitleText == null) {
        break missingId;
      }

      id = R.id.ic_back;
      ImageView icBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.img_back;
      // The cast uses the declared type. A view with this id but another class throws
      // ClassCastException rather than being reported as missing.
      FrameLayout imgBack = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all six children were found.
      return new ActivityViewFilesBinding((RelativeLayout) rootView, activityRoot, appFrame,
          headerTitleText, icBack, imgBack, progressBar, toolbar);
    }
    // Resolves the numeric id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
