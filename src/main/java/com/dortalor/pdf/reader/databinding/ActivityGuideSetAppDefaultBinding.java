/*
 * Wraps the activity_guide_set_app_default layout: a FrameLayout root, a ConstraintLayout with id
 * root, an image banner, title and action text views, and a LinearLayout for content. bind looks
 * up all five children and constructs the binding only once each is found; the first missing one
 * aborts with an exception naming it.
 */
package com.dortalor.pdf.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;

/**
 * View binding for activity_guide_set_app_default.xml.
 */
public final class ActivityGuideSetAppDefaultBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView actionBtn;

  @NonNull
  public final AppCompatImageView banner;

  @NonNull
  public final LinearLayout content;

  /**
   * Not the same view as getRoot(): this is the child ConstraintLayout whose id is root, while
   * getRoot() returns the outer FrameLayout passed to bind.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView title;

  private ActivityGuideSetAppDefaultBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView actionBtn, @NonNull AppCompatImageView banner,
      @NonNull LinearLayout content, @NonNull ConstraintLayout root,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.actionBtn = actionBtn;
    this.banner = banner;
    this.content = content;
    this.root = root;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuideSetAppDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuideSetAppDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root; attaching, when asked, happens
    // next and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_guide_set_app_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuideSetAppDefaultBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in the order root, banner, title, content, actionBtn, and each writes id before
    // testing, so after a break id names the first missing view; if banner and title are both
    // absent, only banner is reported.
    missingId: {
      id = R.id.root;
      ConstraintLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.banner;
      AppCompatImageView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.actionBtn;
      AppCompatTextView actionBtn = ViewBindings.findChildViewById(rootView, id);
      if (actionBtn == null) {
        break missingId;
      }

      // Arguments are positional and follow the constructor, not the lookup order; actionBtn and
      // title are both AppCompatTextView, so swapping them would still compile but bind each field
      // to the other view.
      return new ActivityGuideSetAppDefaultBinding((FrameLayout) rootView, actionBtn, banner,
          content, root, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
