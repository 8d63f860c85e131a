package com.dortalor.pdf.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;

/**
 * One binding class serves several item layouts. Each constructor stores its views in the fields
 * named after that layout's ids and leaves the others null; callers cast the fields they read.
 * layoutType records which layout was bound: 0 the billing intro feature, 1 the draw colour, 2
 * the reorder image, 3 the subscription plan, 5 the tool feature.
 */
public final class FeatureItemBinding implements androidx.viewbinding.ViewBinding {

  public final int layoutType;

  public final View root;

  public final View icon;

  public final View image;

  public final View label;

  public final View ivCheck;

  public final View ivColor;

  public final View colorFrame;

  public final View ivIcon;

  public final View tagNew;

  public final View tvTitle;

  public final View imgBackground;

  public final View tvDescription;

  public final View tvLabel;

  public final View titleText;

  public final View priceText;

  public final View perWeekText;

  /**
   * Three views in their layout's lookup order: draw colour (1: ivCheck, ivColor, colorFrame),
   * reorder image (2: ivClose as icon, iv_img as image, tvIndex as label) or tool feature (5:
   * ivIcon, tagNew, tvTitle).
   */
  public FeatureItemBinding(View root, View first, View second, View third, int layoutType) {
    this.layoutType = layoutType;
    this.root = root;
    this.icon = layoutType == 2 ? first : null;
    this.image = layoutType == 2 ? second : null;
    this.label = layoutType == 2 ? third : null;
    this.ivCheck = layoutType == 1 ? first : null;
    this.ivColor = layoutType == 1 ? second : null;
    this.colorFrame = layoutType == 1 ? third : null;
    this.ivIcon = layoutType == 5 ? first : null;
    this.tagNew = layoutType == 5 ? second : null;
    this.tvTitle = layoutType == 5 ? third : null;
    this.imgBackground = null;
    this.tvDescription = null;
    this.tvLabel = null;
    this.titleText = null;
    this.priceText = null;
    this.perWeekText = null;
  }

  /**
   * Billing intro feature (layoutType 0).
   */
  public FeatureItemBinding(ConstraintLayout root, AppCompatImageView imgBackground,
      AppCompatTextView tvDescription, AppCompatTextView tvLabel) {
    this.layoutType = 0;
    this.root = root;
    this.imgBackground = imgBackground;
    this.tvDescription = tvDescription;
    this.tvLabel = tvLabel;
    this.icon = null;
    this.image = null;
    this.label = null;
    this.ivCheck = null;
    this.ivColor = null;
    this.colorFrame = null;
    this.ivIcon = null;
    this.tagNew = null;
    this.tvTitle = null;
    this.titleText = null;
    this.priceText = null;
    this.perWeekText = null;
  }

  /**
   * Subscription plan (layoutType 3).
   */
  private FeatureItemBinding(ConstraintLayout root, AppCompatTextView titleText,
      AppCompatTextView priceText, AppCompatTextView perWeekText) {
    this.layoutType = 3;
    this.root = root;
    this.titleText = titleText;
    this.priceText = priceText;
    this.perWeekText = perWeekText;
    this.icon = null;
    this.image = null;
    this.label = null;
    this.ivCheck = null;
    this.ivColor = null;
    this.colorFrame = null;
    this.ivIcon = null;
    this.tagNew = null;
    this.tvTitle = null;
    this.imgBackground = null;
    this.tvDescription = null;
    this.tvLabel = null;
  }

  @NonNull
  @Override
  public View getRoot() {
    return root;
  }

  /**
   * Inflates a subscription plan row (item_sub_package) against parent without attaching it.
   */
  @NonNull
  public static FeatureItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent) {
    View view = inflater.inflate(R.layout.item_sub_package, parent, false);
    int id;
    missingId: {
      id = R.id.titleText;
      AppCompatTextView titleText = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.priceText;
      AppCompatTextView priceText = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
      if (priceText == null) {
        break missingId;
      }
      id = R.id.perWeekText;
      AppCompatTextView perWeekText = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
      if (perWeekText == null) {
        break missingId;
      }
      return new FeatureItemBinding((ConstraintLayout) view, titleText, priceText, perWeekText);
    }
    throw new NullPointerException(
        "Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
  }
}
