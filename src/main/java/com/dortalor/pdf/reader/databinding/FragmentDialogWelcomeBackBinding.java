/*
 * Gives typed access to the welcome-back dialog's root, its action text view and its ad widget, in
 * place of repeated findViewById calls. inflate builds the view tree and passes it to bind. bind
 * looks up each required child in a fixed order. It then either constructs the binding or throws
 * an exception that names the first id it could not find.
 */
package com.dortalor.pdf.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.dortalor.android.sdk.widgets.IkmWidgetAdView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;

/**
 * View binding for fragment_dialog_welcome_back.xml.
 */
public final class FragmentDialogWelcomeBackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnAction;

  @NonNull
  public final IkmWidgetAdView flContainerAds;

  private FragmentDialogWelcomeBackBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView btnAction, @NonNull IkmWidgetAdView flContainerAds) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.flContainerAds = flContainerAds;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogWelcomeBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogWelcomeBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without adding the view. The optional attach happens below, so the root is added at most
    // once. Calling with attachToParent true and a null parent fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_dialog_welcome_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogWelcomeBackBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Every failed lookup breaks out of this labeled block while id still holds the id just
    // searched, so the code after the block reports exactly that view. For example, if btnAction
    // is found but flContainerAds is not, the message names flContainerAds.
    missingId: {
      id = R.id.btnAction;
      AppCompatTextView btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.flContainerAds;
      IkmWidgetAdView flContainerAds = ViewBindings.findChildViewById(rootView, id);
      if (flContainerAds == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentDialogWelcomeBackBinding((ConstraintLayout) rootView, btnAction, flContainerAds);
    }
    // getResourceName returns the full package:type/entry name, so the exception message points at
    // the exact view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
