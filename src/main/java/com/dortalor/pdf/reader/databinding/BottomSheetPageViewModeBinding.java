/*
 * Binds the bottom_sheet_page_view_mode layout, giving typed access to one RadioGroup and four
 * AppCompatRadioButtons under a LinearLayout root. inflate creates the tree from the resource,
 * optionally adds it to a parent, and calls bind. bind finds the group and then each button by id
 * and passes them to the private constructor. A missing id stops bind with an exception naming
 * that id.
 */
package com.dortalor.pdf.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;

/**
 * View binding for bottom_sheet_page_view_mode.xml.
 */
public final class BottomSheetPageViewModeBinding implements ViewBinding {
  /**
   * Root typed as LinearLayout, matching the cast in bind; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The RadioGroup is held beside the four buttons rather than being reached through them, so
   * callers can act on the group as a whole.
   */
  @NonNull
  public final RadioGroup pdfViewModeContainer;

  @NonNull
  public final AppCompatRadioButton pdfViewModeHorizontalContinuous;

  @NonNull
  public final AppCompatRadioButton pdfViewModeHorizontalDiscontinuous;

  @NonNull
  public final AppCompatRadioButton pdfViewModeVerticalContinuous;

  @NonNull
  public final AppCompatRadioButton pdfViewModeVerticalDiscontinuous;

  /**
   * Only bind calls this private constructor, so a binding exists only once all five child views
   * were found.
   */
  private BottomSheetPageViewModeBinding(@NonNull LinearLayout rootView,
      @NonNull RadioGroup pdfViewModeContainer,
      @NonNull AppCompatRadioButton pdfViewModeHorizontalContinuous,
      @NonNull AppCompatRadioButton pdfViewModeHorizontalDiscontinuous,
      @NonNull AppCompatRadioButton pdfViewModeVerticalContinuous,
      @NonNull AppCompatRadioButton pdfViewModeVerticalDiscontinuous) {
    this.rootView = rootView;
    this.pdfViewModeContainer = pdfViewModeContainer;
    this.pdfViewModeHorizontalContinuous = pdfViewModeHorizontalContinuous;
    this.pdfViewModeHorizontalDiscontinuous = pdfViewModeHorizontalDiscontinuous;
    this.pdfViewModeVerticalContinuous = pdfViewModeVerticalContinuous;
    this.pdfViewModeVerticalDiscontinuous = pdfViewModeVerticalDiscontinuous;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetPageViewModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetPageViewModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the new root, not the parent. The parent, if
    // present, still shapes the root's layout params.
    View root = inflater.inflate(R.layout.bottom_sheet_page_view_mode, parent, false);
    // addView is called on parent unconditionally here, so attachToParent true must come with a
    // non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetPageViewModeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each break jumps past the return to the throw after this block. id records the id being
    // looked up at that moment.
    missingId: {
      // The container is resolved first. If it is absent, the error names it even when all four
      // buttons exist.
      id = R.id.pdfViewModeContainer;
      RadioGroup pdfViewModeContainer = ViewBindings.findChildViewById(rootView, id);
      if (pdfViewModeContainer == null) {
        break missingId;
      }

      // Each button is searched for from the root, not from the RadioGroup. bind therefore does
      // not check that the buttons actually sit inside the group.
      id = R.id.pdfViewModeVerticalContinuous;
      AppCompatRadioButton pdfViewModeVerticalContinuous = ViewBindings.findChildViewById(rootView, id);
      if (pdfViewModeVerticalContinuous == null) {
        break missingId;
      }

      id = R.id.pdfViewModeVerticalDiscontinuous;
      AppCompatRadioButton pdfViewModeVerticalDiscontinuous = ViewBindings.findChildViewById(rootView, id);
      if (pdfViewModeVerticalDiscontinuous == null) {
        break missingId;
      }

      id = R.id.pdfViewModeHorizontalContinuous;
      AppCompatRadioButton pdfViewModeHorizontalContinuous = ViewBindings.findChildViewById(rootView, id);
      if (pdfViewModeHorizontalContinuous == null) {
        break missingId;
      }

      id = R.id.pdfViewModeHorizontalDiscontinuous;
      AppCompatRadioButton pdfViewModeHorizontalDiscontinuous = ViewBindings.findChildViewById(rootView, id);
      if (pdfViewModeHorizontalDiscontinuous == null) {
        break missingId;
      }

      // The unchecked cast means a root that is not a LinearLayout fails here with a
      // ClassCastException.
      return new BottomSheetPageViewModeBinding((LinearLayout) rootView, pdfViewModeContainer,
          pdfViewModeHorizontalContinuous, pdfViewModeHorizontalDiscontinuous,
          pdfViewModeVerticalContinuous, pdfViewModeVerticalDiscontinuous);
    }
    // The failing id is turned into its resource name so the message states which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
