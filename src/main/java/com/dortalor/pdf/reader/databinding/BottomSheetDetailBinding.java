/*
 * Binds the detail bottom sheet's view tree: a LinearLayout root, five TextContent children, an
 * AppCompatTextView and a FrameLayout, all required. Both inflate overloads end in bind, which
 * resolves each child by ID and passes them to the private constructor; if any is absent, bind
 * throws and no binding is created.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;
import com.dortalor.pdf.reader.widget.TextContent;

/**
 * View binding for bottom_sheet_detail.xml.
 */
public final class BottomSheetDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView btnOk;

  /**
   * Typed as TextContent; findChildViewById casts its result unchecked, so a view of another class
   * under this ID fails with ClassCastException inside bind.
   */
  @NonNull
  public final TextContent fileName;

  @NonNull
  public final TextContent fileSize;

  @NonNull
  public final FrameLayout flContainerAds;

  @NonNull
  public final TextContent lastModified;

  @NonNull
  public final TextContent lastViewed;

  @NonNull
  public final TextContent path;

  /**
   * Takes views in alphabetical order, unlike bind's lookup order; five TextContent parameters in
   * a row mean a swapped argument would still compile.
   */
  private BottomSheetDetailBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView btnOk,
      @NonNull TextContent fileName, @NonNull TextContent fileSize,
      @NonNull FrameLayout flContainerAds, @NonNull TextContent lastModified,
      @NonNull TextContent lastViewed, @NonNull TextContent path) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.fileName = fileName;
    this.fileSize = fileSize;
    this.flContainerAds = flContainerAds;
    this.lastModified = lastModified;
    this.lastViewed = lastViewed;
    this.path = path;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attach false at inflation keeps attachment under the single addView; when attachToParent is
   * true a null parent there throws NullPointerException.
   */
  @NonNull
  public static BottomSheetDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Order matters only for error reporting: id is reassigned before each lookup, so with path
    // and btnOk both missing the exception names path, the earlier of the two.
    missingId: {
      id = R.id.fileName;
      TextContent fileName = ViewBindings.findChildViewById(rootView, id);
      if (fileName == null) {
        break missingId;
      }

      id = R.id.path;
      TextContent path = ViewBindings.findChildViewById(rootView, id);
      if (path == null) {
        break missingId;
      }

      id = R.id.lastViewed;
      TextContent lastViewed = ViewBindings.findChildViewById(rootView, id);
      if (lastViewed == null) {
        break missingId;
      }

      id = R.id.lastModified;
      TextContent lastModified = ViewBindings.findChildViewById(rootView, id);
      if (lastModified == null) {
        break missingId;
      }

      id = R.id.fileSize;
      TextContent fileSize = ViewBindings.findChildViewById(rootView, id);
      if (fileSize == null) {
        break missingId;
      }

      id = R.id.btnOk;
      AppCompatTextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.flContainerAds;
      FrameLayout flContainerAds = ViewBindings.findChildViewById(rootView, id);
      if (flContainerAds == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException for any other root type.
      return new BottomSheetDetailBinding((LinearLayout) rootView, btnOk, fileName, fileSize,
          flContainerAds, lastModified, lastViewed, path);
    }
    // getResourceName converts the failing id into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
