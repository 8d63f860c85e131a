/*
 * Wraps the activity_splash layout: a ConstraintLayout root holding two Lottie animation views, an
 * app icon and a whole-splash animation. bind finds both among the root's descendants and returns
 * a binding only when each is present.
 */
package com.dortalor.pdf.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;

/**
 * View binding for activity_splash.xml.
 */
public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView iconApp;

  @NonNull
  public final LottieAnimationView totalSplashAnim;

  private ActivitySplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView iconApp, @NonNull LottieAnimationView totalSplashAnim) {
    this.rootView = rootView;
    this.iconApp = iconApp;
    this.totalSplashAnim = totalSplashAnim;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout size attributes on the root are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false even when requested, so bind receives the layout root rather than parent;
    // the manual attach below needs parent non-null.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // iconApp is looked up first; with both ids missing, the exception names iconApp.
      id = R.id.iconApp;
      LottieAnimationView iconApp = ViewBindings.findChildViewById(rootView, id);
      if (iconApp == null) {
        break missingId;
      }

      id = R.id.totalSplashAnim;
      LottieAnimationView totalSplashAnim = ViewBindings.findChildViewById(rootView, id);
      if (totalSplashAnim == null) {
        break missingId;
      }

      // Both views are LottieAnimationView and passed by position, so swapping the arguments would
      // compile yet bind each field to the other animation.
      return new ActivitySplashBinding((ConstraintLayout) rootView, iconApp, totalSplashAnim);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
