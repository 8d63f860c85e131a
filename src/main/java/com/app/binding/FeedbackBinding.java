/*
 * Holds typed references to the views of the feedback screen layout: back button, send button, a
 * chip group of choices, a text input and the title. Both inflate overloads build
 * R.layout.activity_feedback and pass the root to bind, which finds the five children by id, then
 * returns a binding or throws naming the first missing one.
 */
package com.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;
import com.google.android.material.chip.ChipGroup;

/**
 * View binding for activity_feedback.xml.
 */
public final class FeedbackBinding implements ViewBinding {
  /**
   * The layout's root view; bind casts it to ConstraintLayout, so the layout must use one at its
   * top.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final AppCompatTextView btnFeedback;

  @NonNull
  public final ChipGroup feedbackContainer;

  @NonNull
  public final AppCompatEditText inputFeedback;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Only bind calls this, and only after each of the five lookups has returned a view.
   */
  private FeedbackBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView btnBack,
      @NonNull AppCompatTextView btnFeedback, @NonNull ChipGroup feedbackContainer,
      @NonNull AppCompatEditText inputFeedback, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnFeedback = btnFeedback;
    this.feedbackContainer = feedbackContainer;
    this.inputFeedback = inputFeedback;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded; the parent only supplies layout params, and adding happens
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each search so a break leaves the failing id for the message below; btnBack
    // is checked first, title last.
    missingId: {
      id = R.id.btnBack;
      AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnFeedback;
      AppCompatTextView btnFeedback = ViewBindings.findChildViewById(rootView, id);
      if (btnFeedback == null) {
        break missingId;
      }

      id = R.id.feedbackContainer;
      ChipGroup feedbackContainer = ViewBindings.findChildViewById(rootView, id);
      if (feedbackContainer == null) {
        break missingId;
      }

      id = R.id.inputFeedback;
      AppCompatEditText inputFeedback = ViewBindings.findChildViewById(rootView, id);
      if (inputFeedback == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached once all five views were found; a root that is not a ConstraintLayout fails here
      // with ClassCastException.
      return new FeedbackBinding((ConstraintLayout) rootView, btnBack, btnFeedback,
          feedbackContainer, inputFeedback, title);
    }
    // The message names the first missing view in package:id/name form, such as one ending in
    // :id/inputFeedback.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
