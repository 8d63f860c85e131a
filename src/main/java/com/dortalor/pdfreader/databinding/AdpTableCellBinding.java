/*
 * Binds one table cell item layout. Its root is the cell container and its single required child
 * is the cell text view. inflate creates the layout, optionally adds it to the parent, and passes
 * it to bind, which looks up the text view and throws, naming its id, if it is missing.
 */
package com.dortalor.pdfreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dortalor.pdfreader.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AdpTableCellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cellContainer;

  @NonNull
  public final TextView cellData;

  private AdpTableCellBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout cellContainer,
      @NonNull TextView cellData) {
    this.rootView = rootView;
    this.cellContainer = cellContainer;
    this.cellData = cellData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdpTableCellBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent, so the root's own width and height attributes get no container to
    // build params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdpTableCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. When attachToParent is true it must be
    // non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.adp_table_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdpTableCellBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The root itself is the cell container. A root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout cellContainer = (LinearLayout) rootView;

      // Set before the search so the failure path can report this id.
      id = R.id.cell_data;
      TextView cellData = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cellData == null) {
        break missingId;
      }

      // Only reached when the text view was found.
      return new AdpTableCellBinding((LinearLayout) rootView, cellContainer, cellData);
    }
    // Resolves the id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
