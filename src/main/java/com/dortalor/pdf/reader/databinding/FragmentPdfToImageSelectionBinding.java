/*
 * Holds typed references to eight views of a layout whose root must be a ConstraintLayout: two
 * FrameLayouts, a text view, a linear layout, an image view, a RadioGroup, a ProgressBar and a
 * RecyclerView. Inflate builds the tree and passes it to bind, which finds each id in turn and
 * throws at the first one that is absent. The private constructor makes bind the only way to get
 * an instance.
 */
package com.dortalor.pdf.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;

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
 * View binding for fragment_pdf_to_image_selection.xml.
 */
public final class FragmentPdfToImageSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout btnBack;

  @NonNull
  public final AppCompatTextView btnConvert;

  @NonNull
  public final LinearLayoutCompat btnSelectAll;

  @NonNull
  public final AppCompatImageView cbSelectAll;

  @NonNull
  public final FrameLayout flContainerAds;

  @NonNull
  public final RadioGroup formatGroup;

  @NonNull
  public final ProgressBar progressLoading;

  @NonNull
  public final RecyclerView rcvPdfContent;

  /**
   * Private, so an instance exists only after bind has checked every view for null.
   */
  private FragmentPdfToImageSelectionBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout btnBack, @NonNull AppCompatTextView btnConvert, @NonNull LinearLayoutCompat btnSelectAll, @NonNull AppCompatImageView cbSelectAll, @NonNull FrameLayout flContainerAds, @NonNull RadioGroup formatGroup, @NonNull ProgressBar progressLoading, @NonNull RecyclerView rcvPdfContent) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnConvert = btnConvert;
    this.btnSelectAll = btnSelectAll;
    this.cbSelectAll = cbSelectAll;
    this.flContainerAds = flContainerAds;
    this.formatGroup = formatGroup;
    this.progressLoading = progressLoading;
    this.rcvPdfContent = rcvPdfContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPdfToImageSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPdfToImageSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the layout root rather than parent is returned for
    // bind. Attaching happens in the next step only when requested, and then parent must be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_pdf_to_image_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks ids up from btnBack through rcvPdfContent. If several are missing, the first one in this
   * order is the one named in the exception.
   */
  @NonNull
  public static FragmentPdfToImageSelectionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.btnBack;
      FrameLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnConvert;
      AppCompatTextView btnConvert = ViewBindings.findChildViewById(rootView, id);
      if (btnConvert == null) {
        break missingId;
      }

      id = R.id.btnSelectAll;
      LinearLayoutCompat btnSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectAll == null) {
        break missingId;
      }

      id = R.id.cbSelectAll;
      AppCompatImageView cbSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (cbSelectAll == null) {
        break missingId;
      }

      id = R.id.flContainerAds;
      FrameLayout flContainerAds = ViewBindings.findChildViewById(rootView, id);
      if (flContainerAds == null) {
        break missingId;
      }

      id = R.id.formatGroup;
      // Assigned to RadioGroup, so a view of another class under formatGroup throws
      // ClassCastException here instead of reaching the missing-id error.
      RadioGroup formatGroup = ViewBindings.findChildViewById(rootView, id);
      if (formatGroup == null) {
        break missingId;
      }

      id = R.id.progressLoading;
      ProgressBar progressLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }

      id = R.id.rcvPdfContent;
      RecyclerView rcvPdfContent = ViewBindings.findChildViewById(rootView, id);
      if (rcvPdfContent == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a ConstraintLayout; any other class
      // throws ClassCastException after all lookups have succeeded.
      return new FragmentPdfToImageSelectionBinding(
          (ConstraintLayout) rootView, btnBack, btnConvert, btnSelectAll, cbSelectAll,
          flContainerAds, formatGroup, progressLoading, rcvPdfContent);
    }
    // Only reachable through a break, with id still set to the lookup that returned null, so the
    // message names exactly that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
