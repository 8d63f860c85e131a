/*
 * Inflates dialog_preview_page and checks, one ID at a time, that each required child view exists.
 * When every check passes it builds a holder whose public final fields the caller uses directly,
 * and getRoot returns the ConstraintLayout root. The first ID that cannot be found ends inflate
 * with a NullPointerException that names that ID.
 */
package com.dortalor.pdf.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.chrisbanes.photoview.PhotoView;
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class DialogPreviewPageBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final AppCompatImageView btnBack;

  public final AppCompatTextView btnDone;

  public final LinearLayoutCompat btnSelectAll;

  public final View divider;

  public final View divider2;

  public final FrameLayout flContainerAds;

  public final View viewTransparent;

  public final PhotoView zoomImageView;

  public DialogPreviewPageBinding(ConstraintLayout rootView, AppCompatImageView btnBack,
      AppCompatTextView btnDone, LinearLayoutCompat btnSelectAll, View divider, View divider2,
      FrameLayout flContainerAds, View viewTransparent, PhotoView zoomImageView) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnDone = btnDone;
    this.btnSelectAll = btnSelectAll;
    this.divider = divider;
    this.divider2 = divider2;
    this.flContainerAds = flContainerAds;
    this.viewTransparent = viewTransparent;
    this.zoomImageView = zoomImageView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPreviewPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take the root's layout params from parent
    // without adding the root to it; adding, when asked, happens on the next lines instead.
    View rootView = inflater.inflate(R.layout.dialog_preview_page, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    // Set just before each lookup, so after a break it holds the ID of the view that was missing.
    int id;
    // Every failed lookup breaks out of this labeled block, skips the return and falls through to
    // the throw. Checks run in the order written, so only the first missing ID is reported: if
    // btnDone is absent, id still holds R.id.btnDone, and later IDs such as divider are never
    // looked up.
    missingId: {
      id = R.id.btnBack;
      AppCompatImageView btnBack = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.btnBack);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnDone;
      AppCompatTextView btnDone = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.btnDone);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.btnSelectAll;
      LinearLayoutCompat btnSelectAll = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, R.id.btnSelectAll);
      if (btnSelectAll == null) {
        break missingId;
      }

      // cbSelectAll and optionContainer are checked like the others, so the layout must contain
      // them or inflate fails.
      id = R.id.cbSelectAll;
      AppCompatImageView cbSelectAll = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.cbSelectAll);
      if (cbSelectAll == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, R.id.divider);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, R.id.divider2);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.flContainerAds;
      FrameLayout flContainerAds = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.flContainerAds);
      if (flContainerAds == null) {
        break missingId;
      }

      id = R.id.openSetting;
      View openSetting = ViewBindings.findChildViewById(rootView, R.id.openSetting);
      if (openSetting == null) {
        break missingId;
      }
      // openSetting must be present and is passed to GoButtonBinding.bind, so whatever that method
      // requires of the view also applies to this inflate.
      GoButtonBinding.bind(openSetting);

      id = R.id.optionContainer;
      LinearLayout optionContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.optionContainer);
      if (optionContainer == null) {
        break missingId;
      }

      id = R.id.viewTransparent;
      View viewTransparent = ViewBindings.findChildViewById(rootView, R.id.viewTransparent);
      if (viewTransparent == null) {
        break missingId;
      }

      id = R.id.zoomImageView;
      PhotoView zoomImageView = (PhotoView) ViewBindings.findChildViewById(rootView, R.id.zoomImageView);
      if (zoomImageView == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout; any other root type fails here
      // with ClassCastException even though every ID was found.
      return new DialogPreviewPageBinding((ConstraintLayout) rootView, btnBack, btnDone,
          btnSelectAll, divider, divider2, flContainerAds, viewTransparent, zoomImageView);
    }
    // getResourceName turns the numeric ID into its full name, of the form package:id/btnDone,
    // which is appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
