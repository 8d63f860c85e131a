/*
 * Wraps the fragment_merge_process_pdf layout: two AppCompatTextViews, a FrameLayout, an
 * AppCompatImageView, a LinearLayoutCompat and a RecyclerView, plus the ConstraintLayout root.
 * Instances come only from inflate or bind, since the constructor is private. bind finds each view
 * below the root in field order and returns a binding only when all six are found. A missing id
 * aborts with a NullPointerException naming it, so no binding with an unset field can exist.
 */
package com.dortalor.pdf.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;

/**
 * View binding for fragment_merge_process_pdf.xml.
 */
public final class FragmentMergeProcessPdfBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both btnAdd and btnMerge are typed as AppCompatTextView; bind fails with ClassCastException if
   * the layout gives either id another view class.
   */
  @NonNull
  public final AppCompatTextView btnAdd;

  @NonNull
  public final AppCompatTextView btnMerge;

  @NonNull
  public final FrameLayout flContainerAds;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final LinearLayoutCompat noFileContainer;

  @NonNull
  public final RecyclerView rcvMergePdf;

  private FragmentMergeProcessPdfBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView btnAdd, @NonNull AppCompatTextView btnMerge, @NonNull FrameLayout flContainerAds, @NonNull AppCompatImageView imgBack, @NonNull LinearLayoutCompat noFileContainer, @NonNull RecyclerView rcvMergePdf) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnMerge = btnMerge;
    this.flContainerAds = flContainerAds;
    this.imgBack = imgBack;
    this.noFileContainer = noFileContainer;
    this.rcvMergePdf = rcvMergePdf;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMergeProcessPdfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMergeProcessPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, supplies layout parameters for the root; the root is returned whatever
    // attachToParent is, and a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_merge_process_pdf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMergeProcessPdfBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The six lookups run in field order and stop at the first null; if both noFileContainer and
    // rcvMergePdf are missing, only noFileContainer is reported.
    missingId: {
      id = R.id.btnAdd;
      AppCompatTextView btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btnMerge;
      AppCompatTextView btnMerge = ViewBindings.findChildViewById(rootView, id);
      if (btnMerge == null) {
        break missingId;
      }

      id = R.id.flContainerAds;
      FrameLayout flContainerAds = ViewBindings.findChildViewById(rootView, id);
      if (flContainerAds == null) {
        break missingId;
      }

      id = R.id.imgBack;
      AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.noFileContainer;
      LinearLayoutCompat noFileContainer = ViewBindings.findChildViewById(rootView, id);
      if (noFileContainer == null) {
        break missingId;
      }

      id = R.id.rcvMergePdf;
      RecyclerView rcvMergePdf = ViewBindings.findChildViewById(rootView, id);
      if (rcvMergePdf == null) {
        break missingId;
      }

      return new FragmentMergeProcessPdfBinding(
          (ConstraintLayout) rootView, btnAdd, btnMerge, flContainerAds, imgBack,
          noFileContainer, rcvMergePdf);
    }
    // Resolves the id left from the failed lookup to its resource name, so the message identifies
    // the absent view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
