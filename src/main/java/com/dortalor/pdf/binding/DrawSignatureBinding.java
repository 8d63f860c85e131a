/*
 * Holds references to the views and nested bindings of an editing screen. All of them come in
 * through a single constructor that stores them without checks, and getRoot returns the
 * ConstraintLayout root. The class has no inflate or bind method, so the caller must find every
 * view itself and pass each one at the right position.
 */
package com.dortalor.pdf.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.dortalor.pdf.reader.presentation.signature.draw.DrawActionView;
import com.dortalor.pdf.reader.presentation.widget.CursorView;
import androidx.viewbinding.ViewBinding;

public final class DrawSignatureBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  /**
   * topBar, drawTools, textTools, shapeTools, bannerBinding, colorPicker, sizePicker, optionsPanel
   * and zoomBar are bindings of other layouts rather than views; their views are reached through
   * each binding's own fields or getRoot.
   */
  public final EditTopBarBinding topBar;

  public final DrawToolsBinding drawTools;

  public final TextToolsBinding textTools;

  public final ShapeToolsBinding shapeTools;

  public final MaterialButton btnSave;

  public final AppCompatImageView btnBack;

  public final ConstraintLayout contentLayout;

  public final AppCompatTextView tvStatus;

  public final View divider;

  public final AppCompatTextView tvPageCount;

  public final LinearLayoutCompat toolsLayout;

  public final DrawActionView drawView;

  public final FrameLayout drawContainer;

  /**
   * There are two CursorView fields, cursorView and cursorView2, taken as separate parameters, so
   * passing them in swapped order still compiles.
   */
  public final CursorView cursorView;

  public final BannerPermissionBinding bannerBinding;

  public final AppCompatImageView btnUndo;

  public final View divider2;

  public final LinearLayoutCompat editTopContainer;

  public final FrameLayout flAds;

  public final ConstraintLayout topContainer;

  public final RecyclerView rcvPages;

  public final AppCompatTextView tvSubtitle;

  public final LinearLayoutCompat optionsLayout;

  public final ColorPickerBinding colorPicker;

  public final FrameTextBinding sizePicker;

  public final OptionsPanelBinding optionsPanel;

  public final ClearableEditBinding zoomBar;

  public final AppCompatTextView tvTitle;

  public final TextView tvFallback;

  public final CursorView cursorView2;

  /**
   * Parameters follow the field order exactly. Many share a type, such as the four
   * AppCompatTextView values tvStatus, tvPageCount, tvSubtitle and tvTitle, the image views
   * btnBack and btnUndo, or the plain View dividers, so a swap compiles and only shows at runtime.
   */
  public DrawSignatureBinding(ConstraintLayout rootView, EditTopBarBinding topBar,
      DrawToolsBinding drawTools, TextToolsBinding textTools, ShapeToolsBinding shapeTools,
      MaterialButton btnSave, AppCompatImageView btnBack, ConstraintLayout contentLayout,
      AppCompatTextView tvStatus, View divider, AppCompatTextView tvPageCount,
      LinearLayoutCompat toolsLayout, DrawActionView drawView, FrameLayout drawContainer,
      CursorView cursorView, BannerPermissionBinding bannerBinding, AppCompatImageView btnUndo,
      View divider2, LinearLayoutCompat editTopContainer, FrameLayout flAds,
      ConstraintLayout topContainer, RecyclerView rcvPages, AppCompatTextView tvSubtitle,
      LinearLayoutCompat optionsLayout, ColorPickerBinding colorPicker,
      FrameTextBinding sizePicker, OptionsPanelBinding optionsPanel, ClearableEditBinding zoomBar,
      AppCompatTextView tvTitle, TextView tvFallback, CursorView cursorView2) {
    // A null passed in is stored as is; nothing here rejects it, so each field is only as reliable
    // as the caller's lookup.
    this.rootView = rootView;
    this.topBar = topBar;
    this.drawTools = drawTools;
    this.textTools = textTools;
    this.shapeTools = shapeTools;
    this.btnSave = btnSave;
    this.btnBack = btnBack;
    this.contentLayout = contentLayout;
    this.tvStatus = tvStatus;
    this.divider = divider;
    this.tvPageCount = tvPageCount;
    this.toolsLayout = toolsLayout;
    this.drawView = drawView;
    this.drawContainer = drawContainer;
    this.cursorView = cursorView;
    this.bannerBinding = bannerBinding;
    this.btnUndo = btnUndo;
    this.divider2 = divider2;
    this.editTopContainer = editTopContainer;
    this.flAds = flAds;
    this.topContainer = topContainer;
    this.rcvPages = rcvPages;
    this.tvSubtitle = tvSubtitle;
    this.optionsLayout = optionsLayout;
    this.colorPicker = colorPicker;
    this.sizePicker = sizePicker;
    this.optionsPanel = optionsPanel;
    this.zoomBar = zoomBar;
    this.tvTitle = tvTitle;
    this.tvFallback = tvFallback;
    this.cursorView2 = cursorView2;
  }

  @Override
  @NonNull
  public View getRoot() {
    // This is the ConstraintLayout passed as rootView; contentLayout and topContainer are other
    // ConstraintLayout fields and are never returned here.
    return rootView;
  }
}
