/*
 * Binds a go-to-page dialog: a page number input, a clear image, a warning text, and cancel and
 * done buttons under a LinearLayout root. inflate builds the tree from the layout resource and
 * hands it to bind. bind finds each child in turn and constructs the binding only when all five
 * exist. Reading and checking the page number, showing the warning and clearing the input are done
 * by callers; the class holds no state beyond these references.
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
 * View binding for dialog_go_to_page.xml.
 */
public final class DialogGoToPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView btnCancel;

  @NonNull
  public final AppCompatImageView btnClear;

  @NonNull
  public final AppCompatTextView btnDone;

  @NonNull
  public final AppCompatTextView maxPageWarning;

  /**
   * An AppCompatEditText whose text is neither parsed nor checked against a page range here.
   * maxPageWarning is only a reference that the caller shows or hides.
   */
  @NonNull
  public final AppCompatEditText pageInput;

  private DialogGoToPageBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView btnCancel, @NonNull AppCompatImageView btnClear,
      @NonNull AppCompatTextView btnDone, @NonNull AppCompatTextView maxPageWarning,
      @NonNull AppCompatEditText pageInput) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnClear = btnClear;
    this.btnDone = btnDone;
    this.maxPageWarning = maxPageWarning;
    this.pageInput = pageInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGoToPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving placement of getRoot() to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGoToPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, so bind always receives the inflated layout's own
    // root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_go_to_page, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with a NullPointerException from the
      // addView call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGoToPageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // pageInput is looked up first and btnDone last. With btnClear and btnDone both missing, the
      // message names btnClear.
      id = R.id.pageInput;
      AppCompatEditText pageInput = ViewBindings.findChildViewById(rootView, id);
      if (pageInput == null) {
        break missingId;
      }

      id = R.id.btnClear;
      AppCompatImageView btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.maxPageWarning;
      AppCompatTextView maxPageWarning = ViewBindings.findChildViewById(rootView, id);
      if (maxPageWarning == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      AppCompatTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnDone;
      AppCompatTextView btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      // btnCancel, btnDone and maxPageWarning share AppCompatTextView, so they must be passed by
      // name in the constructor's alphabetical order.
      return new DialogGoToPageBinding((LinearLayout) rootView, btnCancel, btnClear, btnDone,
          maxPageWarning, pageInput);
    }
    // Turns the id left by the failed lookup into package:id/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
