/*
 * Binds the controls of the layout_auto_scroll panel: five FrameLayout containers, two image
 * views, a plain View and a speed text view. The inflate overloads build the panel and pass its
 * root to bind. bind looks up the nine children in alphabetical order, fails on the first one
 * missing, and builds an immutable binding through the private constructor.
 */
package com.dortalor.pdf.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;

/**
 * View binding for layout_auto_scroll.xml.
 */
public final class LayoutAutoScrollBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The controls are typed as FrameLayout, so each element with these IDs must be a FrameLayout or
   * a subclass, or the lookup in bind throws ClassCastException.
   */
  @NonNull
  public final FrameLayout btnClose;

  @NonNull
  public final FrameLayout btnDecreaseSpeed;

  @NonNull
  public final FrameLayout btnDirection;

  @NonNull
  public final FrameLayout btnIncreaseSpeed;

  @NonNull
  public final FrameLayout btnPlay;

  @NonNull
  public final AppCompatImageView icDirection;

  @NonNull
  public final AppCompatImageView icPlay;

  /**
   * Typed as plain View, so any view class with this ID passes the lookup; it can fail only by
   * being absent.
   */
  @NonNull
  public final View shadow;

  @NonNull
  public final AppCompatTextView speed;

  /**
   * The first five view arguments are all FrameLayout and are matched only by position. Swapping,
   * for example, btnDecreaseSpeed and btnIncreaseSpeed in the call in bind would compile but bind
   * the wrong views.
   */
  private LayoutAutoScrollBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout btnClose, @NonNull FrameLayout btnDecreaseSpeed, @NonNull FrameLayout btnDirection, @NonNull FrameLayout btnIncreaseSpeed, @NonNull FrameLayout btnPlay, @NonNull AppCompatImageView icDirection, @NonNull AppCompatImageView icPlay, @NonNull View shadow, @NonNull AppCompatTextView speed) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnDecreaseSpeed = btnDecreaseSpeed;
    this.btnDirection = btnDirection;
    this.btnIncreaseSpeed = btnIncreaseSpeed;
    this.btnPlay = btnPlay;
    this.icDirection = icDirection;
    this.icPlay = icPlay;
    this.shadow = shadow;
    this.speed = speed;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAutoScrollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAutoScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the parent only for layout parameters; attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_auto_scroll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAutoScrollBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is updated before each search, so the break leaves it on the missing view. If shadow is
    // absent, the seven controls before it are found and the message names shadow, while speed is
    // never searched.
    missingId: {
      id = R.id.btnClose;
      FrameLayout btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnDecreaseSpeed;
      FrameLayout btnDecreaseSpeed = ViewBindings.findChildViewById(rootView, id);
      if (btnDecreaseSpeed == null) {
        break missingId;
      }

      id = R.id.btnDirection;
      FrameLayout btnDirection = ViewBindings.findChildViewById(rootView, id);
      if (btnDirection == null) {
        break missingId;
      }

      id = R.id.btnIncreaseSpeed;
      FrameLayout btnIncreaseSpeed = ViewBindings.findChildViewById(rootView, id);
      if (btnIncreaseSpeed == null) {
        break missingId;
      }

      id = R.id.btnPlay;
      FrameLayout btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.icDirection;
      AppCompatImageView icDirection = ViewBindings.findChildViewById(rootView, id);
      if (icDirection == null) {
        break missingId;
      }

      id = R.id.icPlay;
      AppCompatImageView icPlay = ViewBindings.findChildViewById(rootView, id);
      if (icPlay == null) {
        break missingId;
      }

      id = R.id.shadow;
      View shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      id = R.id.speed;
      AppCompatTextView speed = ViewBindings.findChildViewById(rootView, id);
      if (speed == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; any other root class throws ClassCastException.
      return new LayoutAutoScrollBinding(
          (ConstraintLayout) rootView, btnClose, btnDecreaseSpeed, btnDirection,
          btnIncreaseSpeed, btnPlay, icDirection, icPlay, shadow, speed);
    }
    // The numeric ID becomes a resource name so the message identifies which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
