package com.dortalor.pdf.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * One binding class serves several small layouts made of a root and one child view. layoutType
 * records which one was bound and so which field holds the child: 0 the selected camera image
 * (linearLayout), 1 the set-as-default text row (content), 3 the reader's permission banner
 * (bannerLayout), 4 the infinite recycler view (recyclerView). The other child fields stay null.
 */
public final class BannerPermissionBinding implements androidx.viewbinding.ViewBinding {

  public final int layoutType;

  public final View root;

  public final View linearLayout;

  public final View content;

  public final View bannerLayout;

  public final RecyclerView recyclerView;

  public BannerPermissionBinding(@NonNull View root, @NonNull View child, int layoutType) {
    this.layoutType = layoutType;
    this.root = root;
    this.linearLayout = layoutType == 0 ? child : null;
    this.content = layoutType == 1 ? child : null;
    this.bannerLayout = layoutType == 3 ? child : null;
    this.recyclerView = layoutType == 4 ? (RecyclerView) child : null;
  }

  @NonNull
  @Override
  public View getRoot() {
    return root;
  }
}
