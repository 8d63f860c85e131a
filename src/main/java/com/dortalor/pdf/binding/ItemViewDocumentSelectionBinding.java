/*
 * Keeps the root and six child views of a document selection item, built either from a set of
 * list-style views or from the views that inflate finds. The two constructors store different view
 * types in the same fields, so most fields are typed View, and a caller must check bindingType
 * before casting them.
 */
package com.dortalor.pdf.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

// Shared by two layouts; bindingType records which constructor built the instance.
public final class ItemViewDocumentSelectionBinding implements ViewBinding {
  public final int bindingType;

  public final ConstraintLayout rootView;

  public final View btnSelect;

  public final AppCompatTextView date;

  public final View divider;

  public final View documentName;

  public final View size;

  public final View thumbnail;

  /**
   * Maps by position, not by name: layout goes to documentName, container to btnSelect,
   * recyclerView to size, view to divider, seekBar to thumbnail and textView to date. Reading size
   * on such an instance therefore yields a RecyclerView.
   */
  public ItemViewDocumentSelectionBinding(ConstraintLayout rootView, LinearLayout layout,
      ConstraintLayout container, RecyclerView recyclerView, View view, AppCompatSeekBar seekBar,
      AppCompatTextView textView) {
    this.bindingType = 0;
    this.rootView = rootView;
    this.documentName = layout;
    this.btnSelect = container;
    this.size = recyclerView;
    this.divider = view;
    this.thumbnail = seekBar;
    this.date = textView;
  }

  /**
   * Each parameter goes to the field of the same name; this is the form that inflate produces.
   */
  public ItemViewDocumentSelectionBinding(ConstraintLayout rootView,
      AppCompatImageView btnSelect, AppCompatTextView date, View divider,
      AppCompatTextView documentName, AppCompatTextView size, ShapeableImageView thumbnail) {
    this.bindingType = 1;
    this.rootView = rootView;
    this.btnSelect = btnSelect;
    this.date = date;
    this.divider = divider;
    this.documentName = documentName;
    this.size = size;
    this.thumbnail = thumbnail;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Both branches return rootView, so getRoot gives the same result for either bindingType.
    switch (bindingType) {
      case 0:
        return rootView;
      default:
        return rootView;
    }
  }

  @NonNull
  public static ItemViewDocumentSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // parent only lends layout params to the inflater; this overload never attaches, so the caller
    // must add the root itself.
    View rootView = inflater.inflate(R.layout.itemview_document_selection, parent, false);
    int id;
    // A missing ID breaks out of the block to the throw below. The divider's ID in the layout is
    // divide, so a missing divider is reported by its resource name ending in id/divide, not
    // divider.
    missingId: {
      id = R.id.btnSelect;
      AppCompatImageView btnSelect = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.btnSelect);
      if (btnSelect == null) {
        break missingId;
      }

      id = R.id.date;
      AppCompatTextView date = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.date);
      if (date == null) {
        break missingId;
      }

      id = R.id.divide;
      View divide = ViewBindings.findChildViewById(rootView, R.id.divide);
      if (divide == null) {
        break missingId;
      }

      id = R.id.documentName;
      AppCompatTextView documentName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.documentName);
      if (documentName == null) {
        break missingId;
      }

      id = R.id.size;
      AppCompatTextView size = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.size);
      if (size == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      ShapeableImageView thumbnail = (ShapeableImageView) ViewBindings.findChildViewById(rootView, R.id.thumbnail);
      if (thumbnail == null) {
        break missingId;
      }

      // Uses the second constructor, so every instance made here has bindingType 1 and a typed
      // view in each field.
      return new ItemViewDocumentSelectionBinding((ConstraintLayout) rootView, btnSelect, date,
          divide, documentName, size, thumbnail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
