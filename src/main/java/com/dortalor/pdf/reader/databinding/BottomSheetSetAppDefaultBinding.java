/*
 * Holds typed references to the banner image, the title, the descLayout list and the actionBtn
 * text view inside a LinearLayout root, so callers reach them without their own lookups. Callers
 * get an instance from inflate, which builds the view tree from the layout resource and passes it
 * to bind, or they call bind directly on a tree they already hold. bind finds all four children
 * before it builds the binding. A returned binding therefore always has every field set, and a
 * missing view ends in an exception instead of a half-filled object.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;

/**
 * View binding for bottom_sheet_set_app_default.xml.
 */
public final class BottomSheetSetAppDefaultBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the passed view to LinearLayout, so a root of any other type
   * fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView actionBtn;

  @NonNull
  public final AppCompatImageView banner;

  @NonNull
  public final RecyclerView descLayout;

  @NonNull
  public final AppCompatTextView title;

  private BottomSheetSetAppDefaultBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView actionBtn, @NonNull AppCompatImageView banner,
      @NonNull RecyclerView descLayout, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.actionBtn = actionBtn;
    this.banner = banner;
    this.descLayout = descLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetSetAppDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetSetAppDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach. parent is passed only so the root gets layout params
    // that fit it, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.bottom_sheet_set_app_default, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetSetAppDefaultBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The first lookup that returns null leaves id holding that view's id and jumps past the block
    // to the throw. For example, with banner present and title absent, the message names title,
    // and descLayout and actionBtn are never looked up.
    missingId: {
      id = R.id.banner;
      AppCompatImageView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.descLayout;
      RecyclerView descLayout = ViewBindings.findChildViewById(rootView, id);
      if (descLayout == null) {
        break missingId;
      }

      id = R.id.actionBtn;
      AppCompatTextView actionBtn = ViewBindings.findChildViewById(rootView, id);
      if (actionBtn == null) {
        break missingId;
      }

      return new BottomSheetSetAppDefaultBinding((LinearLayout) rootView, actionBtn, banner,
          descLayout, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
