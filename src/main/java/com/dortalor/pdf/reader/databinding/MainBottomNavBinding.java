/*
 * Holds the views of the first home's bottom bar so the screens can wire clicks and animations
 * without their own lookups. inflate creates the view from main_bottom_nav, adds it to a parent
 * only on request and hands it to bind, which looks up all fifteen child views in order and fails
 * fast with a NullPointerException naming the first id it cannot find. The constructor is private,
 * so an instance only comes from bind, directly or through inflate, and every field is then
 * non-null.
 */
package com.dortalor.pdf.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;

/**
 * View binding for main_bottom_nav.xml, the first home's bottom bar (all, recent, scan, favourite, tools).
 */
public final class MainBottomNavBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animAll;

  @NonNull
  public final LottieAnimationView animFavorite;

  @NonNull
  public final LottieAnimationView animRecent;

  @NonNull
  public final LottieAnimationView animTools;

  @NonNull
  public final LottieAnimationView btnScan;

  /**
   * Plain View, so the element under this id may be any view class.
   */
  @NonNull
  public final View divider;

  /**
   * Must be a LinearLayoutCompat or a subclass in the layout, since bind assigns the lookup to
   * this type.
   */
  @NonNull
  public final LinearLayoutCompat navBottom;

  /**
   * The four tab containers; bind checks them after navBottom and before their texts.
   */
  @NonNull
  public final LinearLayout tabAll;

  @NonNull
  public final LinearLayout tabFavorite;

  @NonNull
  public final LinearLayout tabRecent;

  @NonNull
  public final LinearLayout tabTools;

  @NonNull
  public final AppCompatTextView tvTabAll;

  @NonNull
  public final AppCompatTextView tvTabFavorite;

  @NonNull
  public final AppCompatTextView tvTabRecent;

  @NonNull
  public final AppCompatTextView tvTabTools;

  private MainBottomNavBinding(@NonNull ConstraintLayout rootView, @NonNull LottieAnimationView animAll, @NonNull LottieAnimationView animFavorite, @NonNull LottieAnimationView animRecent, @NonNull LottieAnimationView animTools, @NonNull LottieAnimationView btnScan, @NonNull View divider, @NonNull LinearLayoutCompat navBottom, @NonNull LinearLayout tabAll, @NonNull LinearLayout tabFavorite, @NonNull LinearLayout tabRecent, @NonNull LinearLayout tabTools, @NonNull AppCompatTextView tvTabAll, @NonNull AppCompatTextView tvTabFavorite, @NonNull AppCompatTextView tvTabRecent, @NonNull AppCompatTextView tvTabTools) {
    this.rootView = rootView;
    this.animAll = animAll;
    this.animFavorite = animFavorite;
    this.animRecent = animRecent;
    this.animTools = animTools;
    this.btnScan = btnScan;
    this.divider = divider;
    this.navBottom = navBottom;
    this.tabAll = tabAll;
    this.tabFavorite = tabFavorite;
    this.tabRecent = tabRecent;
    this.tabTools = tabTools;
    this.tvTabAll = tvTabAll;
    this.tvTabFavorite = tvTabFavorite;
    this.tvTabRecent = tvTabRecent;
    this.tvTabTools = tvTabTools;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returned unchanged on each call; callers add this view, not the binding, to the hierarchy.
    return rootView;
  }

  @NonNull
  public static MainBottomNavBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainBottomNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate never attaches during inflation, so root is the layout's own ConstraintLayout even
    // when a parent is given; the parent only decides the LayoutParams type.
    View root = inflater.inflate(R.layout.main_bottom_nav, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainBottomNavBinding bind(@NonNull View rootView) {
    // Holds the id being searched, so after a break it still names the view that was not found;
    // e.g. with every view present except tvTabRecent, thirteen lookups succeed, id is
    // R.id.tvTabRecent and tvTabTools is never searched.
    int id;
    // Each successful lookup falls through to the next; any null jumps past the return to the
    // throw below.
    missingId: {
      id = R.id.animAll;
      LottieAnimationView animAll = ViewBindings.findChildViewById(rootView, id);
      if (animAll == null) {
        break missingId;
      }

      id = R.id.animFavorite;
      LottieAnimationView animFavorite = ViewBindings.findChildViewById(rootView, id);
      if (animFavorite == null) {
        break missingId;
      }

      id = R.id.animRecent;
      LottieAnimationView animRecent = ViewBindings.findChildViewById(rootView, id);
      if (animRecent == null) {
        break missingId;
      }

      id = R.id.animTools;
      LottieAnimationView animTools = ViewBindings.findChildViewById(rootView, id);
      if (animTools == null) {
        break missingId;
      }

      id = R.id.btnScan;
      LottieAnimationView btnScan = ViewBindings.findChildViewById(rootView, id);
      if (btnScan == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.navBottom;
      LinearLayoutCompat navBottom = ViewBindings.findChildViewById(rootView, id);
      if (navBottom == null) {
        break missingId;
      }

      id = R.id.tabAll;
      LinearLayout tabAll = ViewBindings.findChildViewById(rootView, id);
      if (tabAll == null) {
        break missingId;
      }

      id = R.id.tabFavorite;
      LinearLayout tabFavorite = ViewBindings.findChildViewById(rootView, id);
      if (tabFavorite == null) {
        break missingId;
      }

      id = R.id.tabRecent;
      LinearLayout tabRecent = ViewBindings.findChildViewById(rootView, id);
      if (tabRecent == null) {
        break missingId;
      }

      id = R.id.tabTools;
      LinearLayout tabTools = ViewBindings.findChildViewById(rootView, id);
      if (tabTools == null) {
        break missingId;
      }

      id = R.id.tvTabAll;
      AppCompatTextView tvTabAll = ViewBindings.findChildViewById(rootView, id);
      if (tvTabAll == null) {
        break missingId;
      }

      id = R.id.tvTabFavorite;
      AppCompatTextView tvTabFavorite = ViewBindings.findChildViewById(rootView, id);
      if (tvTabFavorite == null) {
        break missingId;
      }

      id = R.id.tvTabRecent;
      AppCompatTextView tvTabRecent = ViewBindings.findChildViewById(rootView, id);
      if (tvTabRecent == null) {
        break missingId;
      }

      id = R.id.tvTabTools;
      AppCompatTextView tvTabTools = ViewBindings.findChildViewById(rootView, id);
      if (tvTabTools == null) {
        break missingId;
      }

      // The root cast needs main_bottom_nav's top element to be a ConstraintLayout.
      return new MainBottomNavBinding((ConstraintLayout) rootView, animAll, animFavorite, animRecent, animTools, btnScan, divider, navBottom, tabAll, tabFavorite, tabRecent, tabTools, tvTabAll, tvTabFavorite, tvTabRecent, tvTabTools);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name, e.g. ending in id/tvTabRecent for the case above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
