/*
 * Exposes the controls of a view-settings sheet: two SwitchCompat toggles, two text choices, the
 * llAutoScroll and llHorizontalView rows, and a FrameLayout container, all under a LinearLayout
 * root. inflate builds the tree from the layout resource and passes it to bind. bind looks up all
 * seven children and constructs the binding only when every one is found. Switch state, listeners
 * and any content of the container are set by callers; this class only holds the references, which
 * are fixed once in the private constructor.
 */
package com.dortalor.pdf.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;

/**
 * View binding for bottom_sheet_view_setting.xml.
 */
public final class BottomSheetViewSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchCompat btnEnableColorInversion;

  @NonNull
  public final SwitchCompat btnEnableScrolling;

  /**
   * bind only checks that this FrameLayout exists and puts nothing into it, so it holds whatever
   * view the caller later adds.
   */
  @NonNull
  public final FrameLayout flContainerAds;

  @NonNull
  public final LinearLayout llAutoScroll;

  @NonNull
  public final LinearLayout llHorizontalView;

  @NonNull
  public final AppCompatTextView tvHorizontal;

  @NonNull
  public final AppCompatTextView tvVertical;

  private BottomSheetViewSettingBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchCompat btnEnableColorInversion, @NonNull SwitchCompat btnEnableScrolling,
      @NonNull FrameLayout flContainerAds, @NonNull LinearLayout llAutoScroll,
      @NonNull LinearLayout llHorizontalView, @NonNull AppCompatTextView tvHorizontal,
      @NonNull AppCompatTextView tvVertical) {
    this.rootView = rootView;
    this.btnEnableColorInversion = btnEnableColorInversion;
    this.btnEnableScrolling = btnEnableScrolling;
    this.flContainerAds = flContainerAds;
    this.llAutoScroll = llAutoScroll;
    this.llHorizontalView = llHorizontalView;
    this.tvHorizontal = tvHorizontal;
    this.tvVertical = tvVertical;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetViewSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching. The caller then adds
    // getRoot() wherever it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetViewSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching false gives the root layout params of the type parent
    // expects, which a later addView on that same parent then uses.
    View root = inflater.inflate(R.layout.bottom_sheet_view_setting, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must be non-null because addView
      // is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetViewSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The seven lookups start with llHorizontalView and end with flContainerAds, and the first
      // null stops the block. A layout missing both tvVertical and flContainerAds therefore
      // reports only tvVertical.
      id = R.id.llHorizontalView;
      LinearLayout llHorizontalView = ViewBindings.findChildViewById(rootView, id);
      if (llHorizontalView == null) {
        break missingId;
      }

      id = R.id.tvVertical;
      AppCompatTextView tvVertical = ViewBindings.findChildViewById(rootView, id);
      if (tvVertical == null) {
        break missingId;
      }

      id = R.id.tvHorizontal;
      AppCompatTextView tvHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (tvHorizontal == null) {
        break missingId;
      }

      id = R.id.btnEnableScrolling;
      SwitchCompat btnEnableScrolling = ViewBindings.findChildViewById(rootView, id);
      if (btnEnableScrolling == null) {
        break missingId;
      }

      id = R.id.btnEnableColorInversion;
      SwitchCompat btnEnableColorInversion = ViewBindings.findChildViewById(rootView, id);
      if (btnEnableColorInversion == null) {
        break missingId;
      }

      id = R.id.llAutoScroll;
      LinearLayout llAutoScroll = ViewBindings.findChildViewById(rootView, id);
      if (llAutoScroll == null) {
        break missingId;
      }

      // Looked up last, so if only this container is missing, all six earlier lookups still run
      // before the exception.
      id = R.id.flContainerAds;
      FrameLayout flContainerAds = ViewBindings.findChildViewById(rootView, id);
      if (flContainerAds == null) {
        break missingId;
      }

      // Both switches share the SwitchCompat type, and the two text views share AppCompatTextView.
      // Swapping same-typed arguments here would compile, so the order must follow the
      // constructor's alphabetical parameter names.
      return new BottomSheetViewSettingBinding((LinearLayout) rootView, btnEnableColorInversion,
          btnEnableScrolling, flContainerAds, llAutoScroll, llHorizontalView, tvHorizontal,
          tvVertical);
    }
    // id still holds the failed lookup's id, and getResourceName renders it as package:id/name so
    // the message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
