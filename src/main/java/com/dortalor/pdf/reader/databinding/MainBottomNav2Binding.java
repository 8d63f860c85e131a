/*
 * Binds the second bottom navigation bar: four tab buttons, four tab texts and four tab
 * animations, plus a scan button and a divider, all under a ConstraintLayout root. The inflate
 * overloads inflate main_bottom_nav_2 without attaching, add the root to the parent only when
 * asked, and pass it to bind. bind resolves every id in a fixed order, leaving the labelled block
 * at the first null, where the last assigned id becomes a resource name in the
 * NullPointerException message.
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
 * View binding for main_bottom_nav_2.xml.
 */
public final class MainBottomNav2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animTabFile;

  @NonNull
  public final LottieAnimationView animTabHome;

  @NonNull
  public final LottieAnimationView animTabSetting;

  @NonNull
  public final LottieAnimationView animTabTools;

  @NonNull
  public final LottieAnimationView btnScan;

  /**
   * Typed as plain View, so any view class in the layout under this id is accepted.
   */
  @NonNull
  public final View divider;

  /**
   * The view under this id must be a LinearLayout or a subclass; any other class fails with
   * ClassCastException when bind assigns it.
   */
  @NonNull
  public final LinearLayout tabFileBtn;

  @NonNull
  public final AppCompatTextView tabFileText;

  @NonNull
  public final LinearLayout tabHomeBtn;

  @NonNull
  public final AppCompatTextView tabHomeText;

  @NonNull
  public final LinearLayout tabSettingBtn;

  @NonNull
  public final AppCompatTextView tabSettingText;

  @NonNull
  public final LinearLayout tabToolBtn;

  @NonNull
  public final AppCompatTextView tabToolsText;

  /**
   * Public, unlike the constructors of the other bindings here, so an instance can also be built
   * straight from views without bind's lookups and checks.
   */
  public MainBottomNav2Binding(@NonNull ConstraintLayout rootView, @NonNull LottieAnimationView animTabFile, @NonNull LottieAnimationView animTabHome, @NonNull LottieAnimationView animTabSetting, @NonNull LottieAnimationView animTabTools, @NonNull LottieAnimationView btnScan, @NonNull View divider, @NonNull LinearLayout tabFileBtn, @NonNull AppCompatTextView tabFileText, @NonNull LinearLayout tabHomeBtn, @NonNull AppCompatTextView tabHomeText, @NonNull LinearLayout tabSettingBtn, @NonNull AppCompatTextView tabSettingText, @NonNull LinearLayout tabToolBtn, @NonNull AppCompatTextView tabToolsText) {
    this.rootView = rootView;
    this.animTabFile = animTabFile;
    this.animTabHome = animTabHome;
    this.animTabSetting = animTabSetting;
    this.animTabTools = animTabTools;
    this.btnScan = btnScan;
    this.divider = divider;
    this.tabFileBtn = tabFileBtn;
    this.tabFileText = tabFileText;
    this.tabHomeBtn = tabHomeBtn;
    this.tabHomeText = tabHomeText;
    this.tabSettingBtn = tabSettingBtn;
    this.tabSettingText = tabSettingText;
    this.tabToolBtn = tabToolBtn;
    this.tabToolsText = tabToolsText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root on every call; this is the view to add to a parent or to pass to
    // setContentView.
    return rootView;
  }

  @NonNull
  public static MainBottomNav2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root's XML layout parameters are not applied, so whoever adds the view
    // supplies its LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainBottomNav2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_bottom_nav_2, parent, false);
    // A true attachToParent needs a non-null parent, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainBottomNav2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup, so on a break it holds the id that was not found; e.g. a
    // layout without tabSettingBtn breaks after eleven lookups succeed, the exception names
    // tabSettingBtn, and the later ids are never searched.
    missingId: {
      id = R.id.animTabFile;
      LottieAnimationView animTabFile = ViewBindings.findChildViewById(rootView, id);
      if (animTabFile == null) {
        break missingId;
      }

      id = R.id.animTabHome;
      LottieAnimationView animTabHome = ViewBindings.findChildViewById(rootView, id);
      if (animTabHome == null) {
        break missingId;
      }

      id = R.id.animTabSetting;
      LottieAnimationView animTabSetting = ViewBindings.findChildViewById(rootView, id);
      if (animTabSetting == null) {
        break missingId;
      }

      id = R.id.animTabTools;
      LottieAnimationView animTabTools = ViewBindings.findChildViewById(rootView, id);
      if (animTabTools == null) {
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

      id = R.id.tabFileBtn;
      LinearLayout tabFileBtn = ViewBindings.findChildViewById(rootView, id);
      if (tabFileBtn == null) {
        break missingId;
      }

      id = R.id.tabFileText;
      AppCompatTextView tabFileText = ViewBindings.findChildViewById(rootView, id);
      if (tabFileText == null) {
        break missingId;
      }

      id = R.id.tabHomeBtn;
      LinearLayout tabHomeBtn = ViewBindings.findChildViewById(rootView, id);
      if (tabHomeBtn == null) {
        break missingId;
      }

      id = R.id.tabHomeText;
      AppCompatTextView tabHomeText = ViewBindings.findChildViewById(rootView, id);
      if (tabHomeText == null) {
        break missingId;
      }

      id = R.id.tabSettingBtn;
      LinearLayout tabSettingBtn = ViewBindings.findChildViewById(rootView, id);
      if (tabSettingBtn == null) {
        break missingId;
      }

      id = R.id.tabSettingText;
      AppCompatTextView tabSettingText = ViewBindings.findChildViewById(rootView, id);
      if (tabSettingText == null) {
        break missingId;
      }

      id = R.id.tabToolBtn;
      LinearLayout tabToolBtn = ViewBindings.findChildViewById(rootView, id);
      if (tabToolBtn == null) {
        break missingId;
      }

      id = R.id.tabToolsText;
      AppCompatTextView tabToolsText = ViewBindings.findChildViewById(rootView, id);
      if (tabToolsText == null) {
        break missingId;
      }

      // The cast requires main_bottom_nav_2's root to be a ConstraintLayout, else
      // ClassCastException.
      return new MainBottomNav2Binding(
          (ConstraintLayout) rootView, animTabFile, animTabHome, animTabSetting, animTabTools,
          btnScan, divider, tabFileBtn, tabFileText, tabHomeBtn, tabHomeText, tabSettingBtn,
          tabSettingText, tabToolBtn, tabToolsText);
    }
    // getResourceName turns the int id into its package:id/name form so the message names the view
    // that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
