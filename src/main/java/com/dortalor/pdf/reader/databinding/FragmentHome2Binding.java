/*
 * Binds the home screen. Its layout holds a custom bottom navigation view, a collapsing app bar
 * with two toolbar containers, a set of FrameLayout buttons with matching icons, a banner
 * RecyclerView, a ViewPager2 and an ad container. inflate creates the view tree and passes it to
 * bind. bind looks up each required child in a fixed order, which differs from the constructor's
 * parameter order, and then constructs the binding with twenty-three public view fields plus the
 * root. The first view that cannot be found aborts binding with a NullPointerException naming its
 * id.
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
import com.dortalor.pdf.reader.presentation.widget.MainBottomNav2;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * View binding for fragment_home_2.xml.
 */
public final class FragmentHome2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared with the custom MainBottomNav2 type, so the layout element with this id must be that
   * class or a subclass of it.
   */
  @NonNull
  public final MainBottomNav2 bottomNav;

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
  public final FrameLayout btnSort;

  /**
   * A Material CollapsingToolbarLayout; the lookup requires the view under this id to be one.
   */
  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final FrameLayout flContainerAds;

  @NonNull
  public final AppCompatImageView icBack;

  @NonNull
  public final AppCompatImageView icSearch;

  @NonNull
  public final AppCompatImageView icSelect;

  @NonNull
  public final AppCompatImageView icSort;

  @NonNull
  public final RecyclerView rvBanner;

  @NonNull
  public final AppCompatTextView selectCount;

  @NonNull
  public final AppCompatTextView title;

  /**
   * A Material AppBarLayout; a view of any other class under this id makes bind throw
   * ClassCastException when it is assigned.
   */
  @NonNull
  public final AppBarLayout toolbarContainer;

  /**
   * A ConstraintLayout separate from rootView. getRoot returns rootView, not this toolbar
   * container.
   */
  @NonNull
  public final ConstraintLayout toolbarPrimary;

  @NonNull
  public final LinearLayoutCompat toolbarSelection;

  /**
   * A ViewPager2; the generic lookup casts to this type, so the layout must use ViewPager2 under
   * this id.
   */
  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final View viewTab;

  /**
   * The last constructor parameter, even though bind looks this view up second; call sites must
   * follow the parameter list, not the lookup order.
   */
  @NonNull
  public final FrameLayout backBtnGroup;

  /**
   * The parameter order differs both from the order of the field assignments below and from the
   * order in which bind looks views up. Only the parameter order decides which argument lands in
   * which field.
   */
  public FragmentHome2Binding(@NonNull ConstraintLayout rootView, @NonNull MainBottomNav2 bottomNav, @NonNull FrameLayout btnBack, @NonNull FrameLayout btnPremium, @NonNull FrameLayout btnSearch, @NonNull FrameLayout btnSelect, @NonNull AppCompatTextView btnSelectAll, @NonNull FrameLayout btnSort, @NonNull CollapsingToolbarLayout collapsingToolbarLayout, @NonNull FrameLayout flContainerAds, @NonNull AppCompatImageView icBack, @NonNull AppCompatImageView icSearch, @NonNull AppCompatImageView icSelect, @NonNull AppCompatImageView icSort, @NonNull RecyclerView rvBanner, @NonNull AppCompatTextView selectCount, @NonNull AppCompatTextView title, @NonNull AppBarLayout toolbarContainer, @NonNull ConstraintLayout toolbarPrimary, @NonNull LinearLayoutCompat toolbarSelection, @NonNull ViewPager2 viewPager, @NonNull AppCompatImageView ivLogo, @NonNull View viewTab, @NonNull FrameLayout backBtnGroup) {
    this.viewTab = viewTab;
    this.ivLogo = ivLogo;
    this.rootView = rootView;
    this.bottomNav = bottomNav;
    this.btnBack = btnBack;
    this.backBtnGroup = backBtnGroup;
    this.btnPremium = btnPremium;
    this.btnSearch = btnSearch;
    this.btnSelect = btnSelect;
    this.btnSelectAll = btnSelectAll;
    this.btnSort = btnSort;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.flContainerAds = flContainerAds;
    this.icBack = icBack;
    this.icSearch = icSearch;
    this.icSelect = icSelect;
    this.icSort = icSort;
    this.rvBanner = rvBanner;
    this.selectCount = selectCount;
    this.title = title;
    this.toolbarContainer = toolbarContainer;
    this.toolbarPrimary = toolbarPrimary;
    this.toolbarSelection = toolbarSelection;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHome2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHome2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent supplies layout params only. The explicit addView below
    // does the attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_home_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHome2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in the order written, and the first null breaks out with id still naming that
    // view. For example, if both btnSearch and title are missing, btnSearch is reported, because
    // it is checked earlier and everything after it is skipped.
    missingId: {
      id = R.id.bottomNav;
      MainBottomNav2 bottomNav = ViewBindings.findChildViewById(rootView, id);
      if (bottomNav == null) {
        break missingId;
      }

      id = R.id.backBtnGroup;
      // Looked up second, right after bottomNav, so a missing backBtnGroup is reported ahead of a
      // missing btnBack.
      FrameLayout backBtnGroup = ViewBindings.findChildViewById(rootView, id);
      if (backBtnGroup == null) {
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

      id = R.id.btnSort;
      FrameLayout btnSort = ViewBindings.findChildViewById(rootView, id);
      if (btnSort == null) {
        break missingId;
      }

      id = R.id.collapsingToolbarLayout;
      // The generic lookup casts on assignment. If the view under this id is some other class, the
      // result is a ClassCastException, not a break with a missing-id message.
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.coordinator;
      CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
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

      id = R.id.icSort;
      AppCompatImageView icSort = ViewBindings.findChildViewById(rootView, id);
      if (icSort == null) {
        break missingId;
      }

      id = R.id.rvBanner;
      // The banner list's RecyclerView. If it is missing, the exception names rvBanner and the
      // lookups from selectCount onward are skipped.
      RecyclerView rvBanner = ViewBindings.findChildViewById(rootView, id);
      if (rvBanner == null) {
        break missingId;
      }

      id = R.id.selectCount;
      AppCompatTextView selectCount = ViewBindings.findChildViewById(rootView, id);
      if (selectCount == null) {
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

      id = R.id.ivLogo;
      // One of the last checks, so a missing ivLogo is reported only when every earlier lookup in
      // this block has succeeded.
      AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.viewTab;
      View viewTab = ViewBindings.findChildViewById(rootView, id);
      if (viewTab == null) {
        break missingId;
      }

      // Reached only after every lookup in the block succeeds. Many arguments share a type, such
      // as the FrameLayouts btnBack, btnPremium and backBtnGroup or the AppCompatImageView icons,
      // so a swap would compile and bind the wrong views. The order must match the constructor's
      // twenty-four parameters, ending with ivLogo, viewTab and backBtnGroup.
      return new FragmentHome2Binding(
          (ConstraintLayout) rootView, bottomNav, btnBack, btnPremium, btnSearch, btnSelect,
          btnSelectAll, btnSort, collapsingToolbarLayout, flContainerAds, icBack, icSearch,
          icSelect, icSort, rvBanner, selectCount, title, toolbarContainer, toolbarPrimary,
          toolbarSelection, viewPager, ivLogo, viewTab, backBtnGroup);
    }
    // The message uses getResourceName on the id from the failed lookup, so it shows the
    // package:type/entry name of the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
