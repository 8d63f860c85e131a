/*
 * Holds direct, typed references to the views of the fragment_home layout so callers reach them as
 * fields instead of looking each one up. The inflate methods build the layout and pass its root to
 * bind; bind can also be called on a tree that already exists. bind looks up each required id in a
 * fixed order below the root and returns a binding only when every lookup succeeds. The first id
 * that is not found ends the lookup and is reported in a NullPointerException carrying its
 * resource name, so a binding with an unset field is never returned.
 */
package com.dortalor.pdf.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;
import com.dortalor.pdf.reader.presentation.widget.MainBottomNav;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * View binding for fragment_home.xml.
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Top of the tree; bind casts the root it receives to ConstraintLayout, so the layout's
   * outermost element must be one or bind fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding rather than a view, built by LayoutBottomActionBinding.bind from the view
   * found under R.id.bottomAction; the included layout's views are reached through it.
   */
  @NonNull
  public final LayoutBottomActionBinding bottomAction;

  @NonNull
  public final MainBottomNav bottomNav;

  @NonNull
  public final FrameLayout btnBack;

  @NonNull
  public final FrameLayout btnPremium;

  @NonNull
  public final FrameLayout btnSearch;

  @NonNull
  public final FrameLayout btnSelect;

  @NonNull
  public final AppCompatTextView btnSelectAll;

  @NonNull
  public final FrameLayout btnSetting;

  @NonNull
  public final FrameLayout btnSort;

  @NonNull
  public final FrameLayout clToolsView;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout flContainerAds;

  @NonNull
  public final AppCompatImageView icBack;

  @NonNull
  public final AppCompatImageView icSearch;

  @NonNull
  public final AppCompatImageView icSelect;

  @NonNull
  public final AppCompatImageView icSetting;

  @NonNull
  public final AppCompatImageView icSort;

  @NonNull
  public final RecyclerView rvTools;

  @NonNull
  public final AppCompatTextView selectCount;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppBarLayout toolbarContainer;

  @NonNull
  public final ConstraintLayout toolbarPrimary;

  @NonNull
  public final LinearLayoutCompat toolbarSelection;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final AppCompatImageView icPremium;

  @NonNull
  public final FrameLayout widgetAdContainer;

  @NonNull
  public final View toolbarBackground;

  /**
   * Only stores its arguments and checks neither nulls nor that the views share one tree; bind is
   * the path that guarantees every field comes from the same inflated layout.
   */
  public FragmentHomeBinding(@NonNull ConstraintLayout rootView, @NonNull LayoutBottomActionBinding bottomAction, @NonNull MainBottomNav bottomNav, @NonNull FrameLayout btnBack, @NonNull FrameLayout btnPremium, @NonNull FrameLayout btnSearch, @NonNull FrameLayout btnSelect, @NonNull AppCompatTextView btnSelectAll, @NonNull FrameLayout btnSetting, @NonNull FrameLayout btnSort, @NonNull FrameLayout clToolsView, @NonNull CollapsingToolbarLayout collapsingToolbarLayout, @NonNull View divider, @NonNull FrameLayout flContainerAds, @NonNull AppCompatImageView icBack, @NonNull AppCompatImageView icSearch, @NonNull AppCompatImageView icSelect, @NonNull AppCompatImageView icSetting, @NonNull AppCompatImageView icSort, @NonNull RecyclerView rvTools, @NonNull AppCompatTextView selectCount, @NonNull TabLayout tabLayout, @NonNull AppCompatTextView title, @NonNull AppBarLayout toolbarContainer, @NonNull ConstraintLayout toolbarPrimary, @NonNull LinearLayoutCompat toolbarSelection, @NonNull ViewPager2 viewPager, @NonNull AppCompatImageView icPremium, @NonNull FrameLayout widgetAdContainer, @NonNull View toolbarBackground) {
    this.toolbarBackground = toolbarBackground;
    this.widgetAdContainer = widgetAdContainer;
    this.icPremium = icPremium;
    this.rootView = rootView;
    this.bottomAction = bottomAction;
    this.bottomNav = bottomNav;
    this.btnBack = btnBack;
    this.btnPremium = btnPremium;
    this.btnSearch = btnSearch;
    this.btnSelect = btnSelect;
    this.btnSelectAll = btnSelectAll;
    this.btnSetting = btnSetting;
    this.btnSort = btnSort;
    this.clToolsView = clToolsView;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.divider = divider;
    this.flContainerAds = flContainerAds;
    this.icBack = icBack;
    this.icSearch = icSearch;
    this.icSelect = icSelect;
    this.icSetting = icSetting;
    this.icSort = icSort;
    this.rvTools = rvTools;
    this.selectCount = selectCount;
    this.tabLayout = tabLayout;
    this.title = title;
    this.toolbarContainer = toolbarContainer;
    this.toolbarPrimary = toolbarPrimary;
    this.toolbarSelection = toolbarSelection;
    this.viewPager = viewPager;
  }

  /**
   * Returns the same root object that bind received.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument inflate with no parent and no attaching, so the root gets no layout
   * parameters from a container.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent as true requires a non-null parent, because addView is then called on
   * it directly.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so parent only supplies layout parameters and
    // the inflated root, not parent, is what comes back and goes to bind.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any addView, so if a required view is missing the exception is thrown
    // with the root already added to parent.
    return bind(root);
  }

  /**
   * Works on any built tree, not only one from inflate; the lookups search below rootView, so
   * rootView itself is never matched by id.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is overwritten before each lookup, so when a null lookup breaks out of this block id
    // still holds the id that failed; a complete run returns from inside and never reaches the
    // code after the block.
    missingId: {
      id = R.id.bottomAction;
      // Returns null when nothing below rootView carries this id, which the check below turns into
      // the missing-id exit.
      View bottomAction = ViewBindings.findChildViewById(rootView, id);
      if (bottomAction == null) {
        break missingId;
      }
      // The nested binding is built as soon as its container is found, before any of the remaining
      // lookups run.
      LayoutBottomActionBinding binding_bottomAction = LayoutBottomActionBinding.bind(bottomAction);

      id = R.id.bottomNav;
      // The result is assigned straight to the declared type, so a view of another class under
      // this id fails with ClassCastException instead of returning null.
      MainBottomNav bottomNav = ViewBindings.findChildViewById(rootView, id);
      if (bottomNav == null) {
        break missingId;
      }

      id = R.id.btnBack;
      FrameLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnPremium;
      FrameLayout btnPremium = ViewBindings.findChildViewById(rootView, id);
      if (btnPremium == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      FrameLayout btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.btnSelect;
      FrameLayout btnSelect = ViewBindings.findChildViewById(rootView, id);
      if (btnSelect == null) {
        break missingId;
      }

      id = R.id.btnSelectAll;
      AppCompatTextView btnSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectAll == null) {
        break missingId;
      }

      id = R.id.btnSetting;
      FrameLayout btnSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnSetting == null) {
        break missingId;
      }

      id = R.id.btnSort;
      FrameLayout btnSort = ViewBindings.findChildViewById(rootView, id);
      if (btnSort == null) {
        break missingId;
      }

      id = R.id.clToolsView;
      FrameLayout clToolsView = ViewBindings.findChildViewById(rootView, id);
      if (clToolsView == null) {
        break missingId;
      }

      id = R.id.collapsingToolbarLayout;
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.coordinator;
      CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.flContainerAds;
      FrameLayout flContainerAds = ViewBindings.findChildViewById(rootView, id);
      if (flContainerAds == null) {
        break missingId;
      }

      id = R.id.icBack;
      AppCompatImageView icBack = ViewBindings.findChildViewById(rootView, id);
      if (icBack == null) {
        break missingId;
      }

      // icPremium is looked up here, between icBack and icSearch, while the constructor takes it
      // near the end; lookup order only decides which id is reported when several are missing, and
      // the constructor's argument order decides which field receives which view.
      id = R.id.icPremium;
      AppCompatImageView icPremium = ViewBindings.findChildViewById(rootView, id);
      if (icPremium == null) {
        break missingId;
      }

      id = R.id.icSearch;
      AppCompatImageView icSearch = ViewBindings.findChildViewById(rootView, id);
      if (icSearch == null) {
        break missingId;
      }

      id = R.id.icSelect;
      AppCompatImageView icSelect = ViewBindings.findChildViewById(rootView, id);
      if (icSelect == null) {
        break missingId;
      }

      id = R.id.icSetting;
      AppCompatImageView icSetting = ViewBindings.findChildViewById(rootView, id);
      if (icSetting == null) {
        break missingId;
      }

      id = R.id.icSort;
      AppCompatImageView icSort = ViewBindings.findChildViewById(rootView, id);
      if (icSort == null) {
        break missingId;
      }

      id = R.id.rvTools;
      RecyclerView rvTools = ViewBindings.findChildViewById(rootView, id);
      if (rvTools == null) {
        break missingId;
      }

      id = R.id.selectCount;
      AppCompatTextView selectCount = ViewBindings.findChildViewById(rootView, id);
      if (selectCount == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbarContainer;
      AppBarLayout toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }

      id = R.id.toolbarPrimary;
      ConstraintLayout toolbarPrimary = ViewBindings.findChildViewById(rootView, id);
      if (toolbarPrimary == null) {
        break missingId;
      }

      id = R.id.toolbarSelection;
      LinearLayoutCompat toolbarSelection = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSelection == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.widgetAdContainer;
      FrameLayout widgetAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (widgetAdContainer == null) {
        break missingId;
      }

      // Last lookup; when several required ids are missing, only the first in this order is
      // reported.
      id = R.id.toolbarBackground;
      View toolbarBackground = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBackground == null) {
        break missingId;
      }

      // Reached only when every lookup found a view; arguments must follow the constructor's
      // parameter order exactly, since nine parameters are FrameLayout and six are
      // AppCompatImageView, so a swap among them still compiles but puts views in the wrong
      // fields.
      return new FragmentHomeBinding(
          (ConstraintLayout) rootView, binding_bottomAction, bottomNav, btnBack, btnPremium,
          btnSearch, btnSelect, btnSelectAll, btnSetting, btnSort, clToolsView,
          collapsingToolbarLayout, divider, flContainerAds, icBack, icSearch, icSelect,
          icSetting, icSort, rvTools, selectCount, tabLayout, title, toolbarContainer,
          toolbarPrimary, toolbarSelection, viewPager, icPremium, widgetAdContainer, toolbarBackground);
    }
    // Turns the int id left by the break into its name in package:type/entry form, so the message
    // names the view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Either every field is set and returned above, or this throw leaves no binding at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
