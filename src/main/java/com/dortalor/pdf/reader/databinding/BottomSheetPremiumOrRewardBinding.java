/*
 * Binds the bottom_sheet_premium_or_reward layout, exposing two text views under a LinearLayout
 * root. inflate builds the tree from the resource, may attach it to a parent, and passes the root
 * to bind. bind finds btnWatchAd and then tbnGoPremium by id, and throws if either is missing.
 */
package com.dortalor.pdf.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;

/**
 * View binding for bottom_sheet_premium_or_reward.xml.
 */
public final class BottomSheetPremiumOrRewardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView btnWatchAd;

  @NonNull
  public final AppCompatTextView tbnGoPremium;

  private BottomSheetPremiumOrRewardBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView btnWatchAd, @NonNull AppCompatTextView tbnGoPremium) {
    this.rootView = rootView;
    this.btnWatchAd = btnWatchAd;
    this.tbnGoPremium = tbnGoPremium;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetPremiumOrRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetPremiumOrRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root, which bind needs. The parent, if
    // given, only supplies layout params.
    View root = inflater.inflate(R.layout.bottom_sheet_premium_or_reward, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetPremiumOrRewardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A missing view breaks to the throw below with id still set to the one that failed. If both
    // are absent, btnWatchAd is named because it is tried first.
    missingId: {
      id = R.id.btnWatchAd;
      AppCompatTextView btnWatchAd = ViewBindings.findChildViewById(rootView, id);
      if (btnWatchAd == null) {
        break missingId;
      }

      id = R.id.tbnGoPremium;
      AppCompatTextView tbnGoPremium = ViewBindings.findChildViewById(rootView, id);
      if (tbnGoPremium == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, so a root of any other type fails here with a
      // ClassCastException.
      return new BottomSheetPremiumOrRewardBinding((LinearLayout) rootView, btnWatchAd,
          tbnGoPremium);
    }
    // The numeric id becomes a resource name so the exception message identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
