/*
 * Binds the view tree of the bottom_sheet_notification_pms layout: a LinearLayout root, one
 * AppCompatImageView and six AppCompatTextView children, all required. Both inflate overloads
 * reach bind, which looks each child up once, in a fixed order, and passes them to the private
 * constructor; a missing child stops the lookup and raises NullPointerException with that child's
 * resource name.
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
 * View binding for bottom_sheet_notification_pms.xml.
 */
public final class BottomSheetNotificationPmsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * All seven public fields are final and come from successful lookups, so they are non-null once
   * the binding exists.
   */
  @NonNull
  public final AppCompatTextView actionBtn;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final AppCompatTextView cancelBtn;

  @NonNull
  public final AppCompatTextView desc;

  @NonNull
  public final AppCompatTextView desc1;

  @NonNull
  public final AppCompatTextView desc2;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Arguments come in alphabetical order; six of them share the AppCompatTextView type, so the
   * compiler cannot catch desc, desc1 and desc2 being passed in the wrong slots.
   */
  private BottomSheetNotificationPmsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView actionBtn, @NonNull AppCompatImageView btnClose,
      @NonNull AppCompatTextView cancelBtn, @NonNull AppCompatTextView desc,
      @NonNull AppCompatTextView desc1, @NonNull AppCompatTextView desc2,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.actionBtn = actionBtn;
    this.btnClose = btnClose;
    this.cancelBtn = cancelBtn;
    this.desc = desc;
    this.desc1 = desc1;
    this.desc2 = desc2;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetNotificationPmsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attachment is decided by addView alone because inflation passes false; with attachToParent
   * true and parent null, addView throws NullPointerException.
   */
  @NonNull
  public static BottomSheetNotificationPmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_notification_pms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetNotificationPmsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups start at btnClose and end at cancelBtn; id holds the current lookup's ID at every
    // break, so if desc1 and cancelBtn are both missing, desc1 is reported.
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

      id = R.id.desc1;
      AppCompatTextView desc1 = ViewBindings.findChildViewById(rootView, id);
      if (desc1 == null) {
        break missingId;
      }

      id = R.id.desc2;
      AppCompatTextView desc2 = ViewBindings.findChildViewById(rootView, id);
      if (desc2 == null) {
        break missingId;
      }

      id = R.id.actionBtn;
      AppCompatTextView actionBtn = ViewBindings.findChildViewById(rootView, id);
      if (actionBtn == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      AppCompatTextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new BottomSheetNotificationPmsBinding((LinearLayout) rootView, actionBtn, btnClose,
          cancelBtn, desc, desc1, desc2, title);
    }
    // Only a break reaches this; the numeric id becomes a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
