/*
 * Gives typed access to the cancel and download buttons of a font-download dialog whose root is a
 * LinearLayout. inflate builds the tree from the layout resource and passes it to bind, which
 * looks up both buttons and fails with an exception naming the first one it cannot find.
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
 * View binding for dialog_font_assets_download.xml.
 */
public final class DialogFontAssetsDownloadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView btCancel;

  @NonNull
  public final AppCompatTextView btDownload;

  private DialogFontAssetsDownloadBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView btCancel, @NonNull AppCompatTextView btDownload) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.btDownload = btDownload;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFontAssetsDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller adds getRoot() to a dialog or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFontAssetsDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. A non-null parent only supplies layout params, and
    // attaching is done below.
    View root = inflater.inflate(R.layout.dialog_font_assets_download, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFontAssetsDownloadBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // btCancel is searched first. If both buttons are missing, the exception names btCancel
      // only.
      id = R.id.btCancel;
      AppCompatTextView btCancel = ViewBindings.findChildViewById(rootView, id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.btDownload;
      AppCompatTextView btDownload = ViewBindings.findChildViewById(rootView, id);
      if (btDownload == null) {
        break missingId;
      }

      // Both buttons are AppCompatTextView, so their argument order is checked only by position
      // against the constructor.
      return new DialogFontAssetsDownloadBinding((LinearLayout) rootView, btCancel, btDownload);
    }
    // Converts the failed id into its package:id/name form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
