/*
 * Gives typed access to the dialog_why_need_pms views: a LinearLayout root with a close image, a
 * title, a description text and an action text button. Every path ends in bind, which finds each
 * child by id. It builds the holder only if none is missing; otherwise it throws with the missing
 * view's resource name.
 */
package com.dortalor.pdf.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;

/**
 * View binding for dialog_why_need_pms.xml.
 */
public final class DialogWhyNeedPmsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView actionBtn;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final AppCompatTextView desc;

  @NonNull
  public final AppCompatTextView title;

  private DialogWhyNeedPmsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView actionBtn, @NonNull AppCompatImageView btnClose,
      @NonNull AppCompatTextView desc, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.actionBtn = actionBtn;
    this.btnClose = btnClose;
    this.desc = desc;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWhyNeedPmsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWhyNeedPmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets the inflater build matching layout params. Attaching is left to addView
    // below, so a true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_why_need_pms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWhyNeedPmsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The checked order is btnClose, title, desc, actionBtn. On a break, id holds the id of the
    // step that found nothing.
    missingId: {
      id = R.id.btnClose;
      AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.desc;
      AppCompatTextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.actionBtn;
      AppCompatTextView actionBtn = ViewBindings.findChildViewById(rootView, id);
      if (actionBtn == null) {
        break missingId;
      }

      // Arguments are reordered into constructor order actionBtn, btnClose, desc, title. The root
      // must be a LinearLayout for the cast.
      return new DialogWhyNeedPmsBinding((LinearLayout) rootView, actionBtn, btnClose, desc, title);
    }
    // Example: a tree missing only desc passes two lookups, breaks at the third and reports a name
    // ending in id/desc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
