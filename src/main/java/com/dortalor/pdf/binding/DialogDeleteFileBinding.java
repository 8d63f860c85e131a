/*
 * View binding for the dialog_delete_file layout, holding its ConstraintLayout root and four text
 * views: cancel, delete, description and title. inflate looks up each child in turn and either
 * builds the binding or throws a NullPointerException naming the first missing view.
 */
package com.dortalor.pdf.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;

public final class DialogDeleteFileBinding implements androidx.viewbinding.ViewBinding {

  public final ConstraintLayout rootLayout;

  public final AppCompatTextView cancelButton;

  public final AppCompatTextView deleteButton;

  public final AppCompatTextView description;

  public final AppCompatTextView title;

  public DialogDeleteFileBinding(ConstraintLayout rootLayout,
      AppCompatTextView cancelButton, AppCompatTextView deleteButton,
      AppCompatTextView description, AppCompatTextView title) {
    this.rootLayout = rootLayout;
    this.cancelButton = cancelButton;
    this.deleteButton = deleteButton;
    this.description = description;
    this.title = title;
  }

  @Override
  public View getRoot() {
    return rootLayout;
  }

  public static DialogDeleteFileBinding inflate(LayoutInflater inflater) {
    // Inflated without a parent, so the root's own layout_ attributes have no parent to resolve
    // against and the caller decides how the view is attached.
    View root = inflater.inflate(R.layout.dialog_delete_file, null, false);
    int id;
    // Every failed lookup breaks out of this labelled block with id still holding the view that
    // was missing; only a complete set of views reaches the return.
    missingId: {
      id = R.id.btnCancel;
      AppCompatTextView cancelButton = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.btnDelete;
      AppCompatTextView deleteButton = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.desc;
      AppCompatTextView description = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a different root type in the layout throws
      // ClassCastException.
      return new DialogDeleteFileBinding((ConstraintLayout) root, cancelButton, deleteButton,
          description, title);
    }
    // The resource name of the missing id makes the exception name the exact view, for example the
    // description view if R.id.desc is absent.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
