/*
 * Binds a password-entry dialog: a message text, a password field, an error row, and cancel and
 * submit buttons under a LinearLayout root. inflate builds the tree from the layout resource and
 * hands it to bind. bind resolves the five children in order and only then constructs the binding,
 * so every public field is non-null in any instance returned. Showing the error row, reading the
 * password and handling the buttons are left to the caller.
 */
package com.dortalor.pdf.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;

/**
 * View binding for dialog_enter_password_merge.xml.
 */
public final class DialogEnterPasswordMergeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView btnCancel;

  @NonNull
  public final AppCompatTextView btnSubmit;

  @NonNull
  public final AppCompatEditText edtPassword;

  /**
   * A LinearLayout, so any text inside the error row is not exposed here. The caller shows or
   * hides the whole row.
   */
  @NonNull
  public final LinearLayout layoutError;

  @NonNull
  public final AppCompatTextView tvProtectedMessage;

  private DialogEnterPasswordMergeBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView btnCancel, @NonNull AppCompatTextView btnSubmit,
      @NonNull AppCompatEditText edtPassword, @NonNull LinearLayout layoutError,
      @NonNull AppCompatTextView tvProtectedMessage) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.edtPassword = edtPassword;
    this.layoutError = layoutError;
    this.tvProtectedMessage = tvProtectedMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEnterPasswordMergeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the caller must add getRoot() to a
    // window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEnterPasswordMergeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. Attaching happens below, which lets bind run
    // on the same root in both cases.
    View root = inflater.inflate(R.layout.dialog_enter_password_merge, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since addView is called on it
      // without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEnterPasswordMergeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Lookups go tvProtectedMessage, edtPassword, layoutError, btnCancel, btnSubmit. If
      // edtPassword and btnSubmit are both absent, only edtPassword is named.
      id = R.id.tvProtectedMessage;
      AppCompatTextView tvProtectedMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvProtectedMessage == null) {
        break missingId;
      }

      id = R.id.edtPassword;
      AppCompatEditText edtPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtPassword == null) {
        break missingId;
      }

      id = R.id.layoutError;
      LinearLayout layoutError = ViewBindings.findChildViewById(rootView, id);
      if (layoutError == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      AppCompatTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      AppCompatTextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      // btnCancel and btnSubmit are both AppCompatTextView, so swapping them would compile; the
      // order must follow the constructor's parameters.
      return new DialogEnterPasswordMergeBinding((LinearLayout) rootView, btnCancel, btnSubmit,
          edtPassword, layoutError, tvProtectedMessage);
    }
    // The numeric id is turned into its resource name, such as package:id/btnSubmit, so the
    // exception text identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
