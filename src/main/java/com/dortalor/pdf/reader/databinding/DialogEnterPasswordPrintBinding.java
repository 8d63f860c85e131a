/*
 * Binds a password dialog for printing: message text, a password input, an eye toggle image, error
 * text, and cancel and submit buttons under a LinearLayout root. inflate creates the tree from the
 * layout resource and calls bind. bind finds all six children in a fixed order before it builds
 * the binding, so a returned object never has a null field. The class sets no text, visibility or
 * listener; callers wire the input, the toggle and the buttons themselves.
 */
package com.dortalor.pdf.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;

/**
 * View binding for dialog_enter_password_print.xml.
 */
public final class DialogEnterPasswordPrintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView cancelButton;

  @NonNull
  public final AppCompatTextView errorText;

  /**
   * An AppCompatImageView with no click handling attached here. Any behavior on tap is added by
   * the caller.
   */
  @NonNull
  public final AppCompatImageView eyeToggle;

  @NonNull
  public final AppCompatTextView messageText;

  /**
   * The only editable view in this binding. Its text is read by the caller, and nothing here
   * checks or clears it.
   */
  @NonNull
  public final AppCompatEditText passwordInput;

  @NonNull
  public final AppCompatTextView submitButton;

  private DialogEnterPasswordPrintBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView cancelButton, @NonNull AppCompatTextView errorText,
      @NonNull AppCompatImageView eyeToggle, @NonNull AppCompatTextView messageText,
      @NonNull AppCompatEditText passwordInput, @NonNull AppCompatTextView submitButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.errorText = errorText;
    this.eyeToggle = eyeToggle;
    this.messageText = messageText;
    this.passwordInput = passwordInput;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEnterPasswordPrintBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so layout_ attributes on the root stay unused until the
    // caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEnterPasswordPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only to derive layout params. The explicit addView below
    // does the attaching, if it is asked for.
    View root = inflater.inflate(R.layout.dialog_enter_password_print, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails here, because addView is called on parent
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEnterPasswordPrintBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Order is messageText, passwordInput, eyeToggle, errorText, cancelButton, submitButton.
      // With eyeToggle missing, the message names eyeToggle, and the three later views are never
      // searched.
      id = R.id.messageText;
      AppCompatTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.passwordInput;
      AppCompatEditText passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.eyeToggle;
      AppCompatImageView eyeToggle = ViewBindings.findChildViewById(rootView, id);
      if (eyeToggle == null) {
        break missingId;
      }

      id = R.id.errorText;
      AppCompatTextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      AppCompatTextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.submitButton;
      AppCompatTextView submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // Four arguments share AppCompatTextView (cancelButton, errorText, messageText,
      // submitButton), so a swap among them would compile; they must line up with the
      // constructor's alphabetical parameters.
      return new DialogEnterPasswordPrintBinding((LinearLayout) rootView, cancelButton, errorText,
          eyeToggle, messageText, passwordInput, submitButton);
    }
    // id still holds the id whose lookup returned null, and getResourceName gives its
    // package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
