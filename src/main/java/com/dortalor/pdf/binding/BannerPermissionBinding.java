package com.dortalor.pdf.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;

/**
 * One binding class serves several small layouts made of a root and one child view. layoutType
 * records which one was bound and so which field holds the child: 0 the selected camera image
 * (linearLayout), 1 the set-as-default text row (content), 3 the reader's permission banner
 * (bannerLayout), 4 the infinite recycler view (recyclerView), 2 layout_banner_permission from bind
 * (layout, with its request button as btnAction and action). The other child fields stay null.
 */
public final class BannerPermissionBinding implements androidx.viewbinding.ViewBinding {

  public final int layoutType;

  public final View root;

  public final View linearLayout;

  public final View content;

  public final View bannerLayout;

  public final RecyclerView recyclerView;

  public final View layout;

  public final View btnAction;

  public final View action;

  public BannerPermissionBinding(@NonNull View root, @NonNull View child, int layoutType) {
    this.layoutType = layoutType;
    this.root = root;
    this.linearLayout = layoutType == 0 ? child : null;
    this.content = layoutType == 1 ? child : null;
    this.bannerLayout = layoutType == 3 ? child : null;
    this.recyclerView = layoutType == 4 ? (RecyclerView) child : null;
    this.layout = null;
    this.btnAction = null;
    this.action = null;
  }

  private BannerPermissionBinding(@NonNull View root, @NonNull View layout, @NonNull View action) {
    this.layoutType = 2;
    this.root = root;
    this.linearLayout = null;
    this.content = null;
    this.bannerLayout = null;
    this.recyclerView = null;
    this.layout = layout;
    this.btnAction = action;
    this.action = action;
  }

  @NonNull
  public static BannerPermissionBinding bind(@NonNull View rootView) {
    int id = R.id.bannerContainer;
    View layout = rootView.findViewById(id);
    if (layout != null) {
      id = R.id.btnRequestPermission;
      View action = rootView.findViewById(id);
      if (action != null) {
        return new BannerPermissionBinding(rootView, layout, action);
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  @Override
  public View getRoot() {
    return root;
  }
}
