/*
 * Binds a layout whose root is a TabLayout and exposes that same view both as the root and as
 * tabLayout. bind performs no child lookup and no null check, only a cast of the given root.
 */
package com.dortalor.pdf.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;
import com.google.android.material.tabs.TabLayout;

/**
 * View binding for layout_edit_bottom_tab.xml, whose root is the tab bar itself.
 */
public final class LayoutEditBottomTabBinding implements ViewBinding {
  @NonNull
  private final TabLayout rootView;

  /**
   * The same object as rootView.
   */
  @NonNull
  public final TabLayout tabLayout;

  private LayoutEditBottomTabBinding(@NonNull TabLayout rootView, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public TabLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEditBottomTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEditBottomTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the TabLayout itself, not parent. parent
    // must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.layout_edit_bottom_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEditBottomTabBinding bind(@NonNull View rootView) {
    // A root that is not a TabLayout throws ClassCastException here. A null rootView is cast
    // without error and stored in both fields.
    TabLayout tabLayout = (TabLayout) rootView;

    return new LayoutEditBottomTabBinding((TabLayout) rootView, tabLayout);
  }
}
