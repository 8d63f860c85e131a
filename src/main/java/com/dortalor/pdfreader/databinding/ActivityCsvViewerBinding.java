/*
 * Holds typed references to the CSV viewer layout's title text, back and option images and table
 * view, so each is looked up only once. The inflate overloads build the layout and pass the root
 * to bind. bind resolves every required child in a fixed order and fails with the resource name of
 * the first one that is absent, so a partly filled binding is never returned.
 */
package com.dortalor.pdfreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dortalor.pdfreader.R;
import com.dortalor.pdfreader.widgets.tableview.TableView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityCsvViewerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout activityRoot;

  @NonNull
  public final TextView headerTitleText;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgOption;

  @NonNull
  public final TableView tableview;

  private ActivityCsvViewerBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityRoot, @NonNull TextView headerTitleText,
      @NonNull ImageView imgBack, @NonNull ImageView imgOption, @NonNull TableView tableview) {
    this.rootView = rootView;
    this.activityRoot = activityRoot;
    this.headerTitleText = headerTitleText;
    this.imgBack = imgBack;
    this.imgOption = imgOption;
    this.tableview = tableview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCsvViewerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout attributes have no container to turn into params, and
    // the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCsvViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached, so the parent only supplies layout params. Attaching
    // happens below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_csv_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCsvViewerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup stores its id before searching, so after a break, id names the view that was not
    // found.
    missingId: {
      // The root doubles as activityRoot. A root of another type throws ClassCastException here
      // rather than the missing-view error.
      RelativeLayout activityRoot = (RelativeLayout) rootView;

      id = R.id.header_title_text;
      TextView headerTitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (headerTitleText == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_option;
      ImageView imgOption = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgOption == null) {
        break missingId;
      }

      id = R.id.tableview;
      // The cast follows the declared type. A view with this id but a different class throws
      // ClassCastException, not the exception below.
      TableView tableview = (TableView) ViewBindings.findChildViewById(rootView, id);
      if (tableview == null) {
        break missingId;
      }

      // Reached only when all four children were found.
      return new ActivityCsvViewerBinding((RelativeLayout) rootView, activityRoot, headerTitleText,
          imgBack, imgOption, tableview);
    }
    // Converts the numeric id into its resource name so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
