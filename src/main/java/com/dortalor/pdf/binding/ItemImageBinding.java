/*
 * One binding class shared by several item layouts. Each constructor stores a different mix of
 * widget types in the same View-typed fields and records which layout it came from in layoutType:
 * constructors fix it at 6, 4 or 2, or take it from the caller. getRoot returns rootLayout
 * whatever the type. inflate binds only the item_image layout, through the layoutType 2
 * constructor, and throws a NullPointerException naming the first required child it cannot find.
 */
package com.dortalor.pdf.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;

public final class ItemImageBinding implements androidx.viewbinding.ViewBinding {

  // Identifies which of the layouts sharing this binding class was bound.
  public final int layoutType;

  /**
   * The single root returned by getRoot for every layoutType.
   */
  public final ConstraintLayout rootLayout;

  public final AppCompatTextView checkLabel;

  /**
   * Typed as View so each constructor can store a different widget here. Callers need layoutType
   * to know what to cast it to.
   */
  public final View containerView;

  public final View checkButton;

  public final View thumbnail;

  /**
   * Fixes layoutType at 6. In this variant containerView and thumbnail are text views and
   * checkButton is an image view.
   */
  public ItemImageBinding(AppCompatImageView checkButton, AppCompatTextView checkLabel,
      AppCompatTextView containerView, AppCompatTextView thumbnail, ConstraintLayout rootLayout) {
    this.layoutType = 6;
    this.rootLayout = rootLayout;
    this.checkLabel = checkLabel;
    this.containerView = containerView;
    this.checkButton = checkButton;
    this.thumbnail = thumbnail;
  }

  /**
   * The caller supplies layoutType. The thumbnail is an AppCompatImageView while checkButton and
   * containerView stay plain views.
   */
  public ItemImageBinding(ConstraintLayout rootLayout, View checkButton, AppCompatImageView thumbnail,
      View containerView, AppCompatTextView checkLabel, int layoutType) {
    this.layoutType = layoutType;
    this.rootLayout = rootLayout;
    this.checkButton = checkButton;
    this.thumbnail = thumbnail;
    this.containerView = containerView;
    this.checkLabel = checkLabel;
  }

  /**
   * Differs from the previous constructor only in parameter types and order: label before
   * container, and both button and thumbnail as image views. Overload choice depends on the static
   * types of the arguments.
   */
  public ItemImageBinding(ConstraintLayout rootLayout, AppCompatImageView checkButton,
      AppCompatImageView thumbnail, AppCompatTextView checkLabel,
      AppCompatTextView containerView, int layoutType) {
    this.layoutType = layoutType;
    this.rootLayout = rootLayout;
    this.checkButton = checkButton;
    this.thumbnail = thumbnail;
    this.checkLabel = checkLabel;
    this.containerView = containerView;
  }

  /**
   * Fixes layoutType at 4. In this variant the thumbnail field holds an AppCompatEditText.
   */
  public ItemImageBinding(ConstraintLayout rootLayout, AppCompatImageView iconView,
      AppCompatTextView checkLabel, View checkButton, AppCompatEditText thumbnail,
      View containerView) {
    this.layoutType = 4;
    this.rootLayout = rootLayout;
    this.checkLabel = checkLabel;
    this.checkButton = checkButton;
    this.thumbnail = thumbnail;
    this.containerView = containerView;
  }

  /**
   * Fixes layoutType at 2. inflate uses this constructor for item_image.
   */
  public ItemImageBinding(ConstraintLayout rootLayout, AppCompatImageView checkButton,
      ConstraintLayout containerView, AppCompatTextView checkLabel, ShapeableImageView thumbnail) {
    this.layoutType = 2;
    this.rootLayout = rootLayout;
    this.checkButton = checkButton;
    this.containerView = containerView;
    this.checkLabel = checkLabel;
    this.thumbnail = thumbnail;
  }

  @Override
  public View getRoot() {
    // Every branch, including default, returns rootLayout, so the result does not depend on
    // layoutType.
    switch (layoutType) {
      case 0:
        return rootLayout;
      case 1:
        return rootLayout;
      case 2:
        return rootLayout;
      case 3:
        return rootLayout;
      case 4:
        return rootLayout;
      case 5:
        return rootLayout;
      default:
        return rootLayout;
    }
  }

  public static ItemImageBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // Inflated against the parent for layout parameters without being attached to it.
    View root = inflater.inflate(R.layout.item_image, parent, false);
    int id;
    missingId: {
      // id is updated before each lookup, so a failure reports the view that was actually missing.
      id = R.id.checkBtn;
      AppCompatImageView checkButton = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (checkButton == null) {
        break missingId;
      }

      // The root is cast only after checkBtn is found. A non-ConstraintLayout root throws
      // ClassCastException here.
      ConstraintLayout rootLayout = (ConstraintLayout) root;

      id = R.id.iv_check;
      AppCompatTextView checkLabel = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (checkLabel == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ShapeableImageView thumbnail = (ShapeableImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (thumbnail == null) {
        break missingId;
      }

      // The root is passed twice, so containerView and rootLayout are the same ConstraintLayout,
      // and layoutType becomes 2.
      return new ItemImageBinding(rootLayout, checkButton, rootLayout, checkLabel, thumbnail);
    }
    // Reached only after a break; the message names the missing view, for example iv_img if the
    // thumbnail is absent.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
