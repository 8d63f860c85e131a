/*
 * Binds the color picker layout, holding its LinearLayout root and three required children:
 * pickerTop, pickerBottom and btnDone. Inflating goes through bind, which looks the children up in
 * a fixed order and builds the binding only if all three exist. The first absent ID stops the
 * search and is reported by resource name in a NullPointerException.
 */
package com.dortalor.pdf.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;

/**
 * View binding for layout_reader_color_picker.xml.
 */
public final class LayoutReaderColorPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The children are typed as plain View, so callers must cast them to use any subtype API.
   */
  @NonNull
  public final View pickerTop;

  @NonNull
  public final View pickerBottom;

  @NonNull
  public final View btnDone;

  private LayoutReaderColorPickerBinding(@NonNull LinearLayout rootView, @NonNull View pickerTop, @NonNull View pickerBottom, @NonNull View btnDone) {
    this.rootView = rootView;
    this.pickerTop = pickerTop;
    this.pickerBottom = pickerBottom;
    this.btnDone = btnDone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReaderColorPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReaderColorPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then calling addView lets the same bind path serve both
    // attached and detached use.
    View root = inflater.inflate(R.layout.layout_reader_color_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReaderColorPickerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Order matters for the error report: if pickerTop and btnDone were both absent, the message
    // names pickerTop, because the search stops there.
    missingId: {
      id = R.id.pickerTop;
      View pickerTop = ViewBindings.findChildViewById(rootView, id);
      if (pickerTop == null) {
        break missingId;
      }

      id = R.id.pickerBottom;
      View pickerBottom = ViewBindings.findChildViewById(rootView, id);
      if (pickerBottom == null) {
        break missingId;
      }

      id = R.id.btnDone;
      View btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      return new LayoutReaderColorPickerBinding((LinearLayout) rootView, pickerTop, pickerBottom, btnDone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
