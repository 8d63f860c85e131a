/*
 * Gives typed access to the five SortRadioButton options of a sort sheet (date, name, size,
 * ascending, descending) and to its apply button, all under a LinearLayout root. inflate creates
 * the tree from the layout resource and passes it to bind, and bind can also be called on a tree
 * that already exists. bind resolves all six children before it constructs anything. Either every
 * field is non-null, or no binding is returned and an exception names the first missing id. No
 * checked state or listener is set here; the class only exposes the views.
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
import com.dortalor.pdf.reader.widget.SortRadioButton;

/**
 * View binding for bottom_sheet_sort.xml.
 */
public final class BottomSheetSortBinding implements ViewBinding {
  /**
   * Exposed by getRoot as the view a caller passes to a dialog or container.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView btnApply;

  @NonNull
  public final SortRadioButton sortAsc;

  @NonNull
  public final SortRadioButton sortDate;

  @NonNull
  public final SortRadioButton sortDesc;

  @NonNull
  public final SortRadioButton sortName;

  @NonNull
  public final SortRadioButton sortSize;

  private BottomSheetSortBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView btnApply, @NonNull SortRadioButton sortAsc,
      @NonNull SortRadioButton sortDate, @NonNull SortRadioButton sortDesc,
      @NonNull SortRadioButton sortName, @NonNull SortRadioButton sortSize) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.sortAsc = sortAsc;
    this.sortDate = sortDate;
    this.sortDesc = sortDesc;
    this.sortName = sortName;
    this.sortSize = sortSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetSortBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent. The root's layout_ attributes are not turned into layout params
    // until the caller adds the root somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetSortBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Lookups run in the order sortDate, sortName, sortSize, sortAsc, sortDesc, btnApply, and
      // this order alone decides which id is reported when several views are missing.
      id = R.id.sortDate;
      SortRadioButton sortDate = ViewBindings.findChildViewById(rootView, id);
      if (sortDate == null) {
        break missingId;
      }

      id = R.id.sortName;
      SortRadioButton sortName = ViewBindings.findChildViewById(rootView, id);
      if (sortName == null) {
        break missingId;
      }

      id = R.id.sortSize;
      SortRadioButton sortSize = ViewBindings.findChildViewById(rootView, id);
      if (sortSize == null) {
        break missingId;
      }

      id = R.id.sortAsc;
      SortRadioButton sortAsc = ViewBindings.findChildViewById(rootView, id);
      if (sortAsc == null) {
        break missingId;
      }

      id = R.id.sortDesc;
      SortRadioButton sortDesc = ViewBindings.findChildViewById(rootView, id);
      if (sortDesc == null) {
        break missingId;
      }

      id = R.id.btnApply;
      AppCompatTextView btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      // Arguments follow the constructor's alphabetical parameter order, not the lookup order.
      // Five of them share the SortRadioButton type, so a swapped pair would still compile, and
      // each local must be matched to its parameter by name.
      return new BottomSheetSortBinding((LinearLayout) rootView, btnApply, sortAsc, sortDate,
          sortDesc, sortName, sortSize);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/sortName
    // for the message. It is reached only after a lookup has failed, so id always holds the
    // missing view's id here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
