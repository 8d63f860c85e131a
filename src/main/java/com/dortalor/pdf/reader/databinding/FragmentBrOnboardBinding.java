/*
 * Gives typed access to the fragment_br_onboard views: a ConstraintLayout root with next and skip
 * text buttons, a FrameLayout flContainerAds and a RecyclerView rcv. The inflate overloads build
 * the tree and hand it to bind. bind returns a holder only when all four children are found;
 * otherwise it throws with the missing view's resource name.
 */
package com.dortalor.pdf.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;

/**
 * View binding for fragment_br_onboard.xml.
 */
public final class FragmentBrOnboardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnNext;

  @NonNull
  public final AppCompatTextView btnSkip;

  @NonNull
  public final FrameLayout flContainerAds;

  @NonNull
  public final RecyclerView rcv;

  private FragmentBrOnboardBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView btnNext, @NonNull AppCompatTextView btnSkip, @NonNull FrameLayout flContainerAds, @NonNull RecyclerView rcv) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnSkip = btnSkip;
    this.flContainerAds = flContainerAds;
    this.rcv = rcv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBrOnboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no container to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBrOnboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater for layout params only. addView does the attaching, so a
    // true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_br_onboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBrOnboardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is updated before each lookup, in the order btnNext, btnSkip, flContainerAds, rcv, so a
    // break leaves it on the first one missing.
    missingId: {
      id = R.id.btnNext;
      AppCompatTextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnSkip;
      AppCompatTextView btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.flContainerAds;
      FrameLayout flContainerAds = ViewBindings.findChildViewById(rootView, id);
      if (flContainerAds == null) {
        break missingId;
      }

      id = R.id.rcv;
      RecyclerView rcv = ViewBindings.findChildViewById(rootView, id);
      if (rcv == null) {
        break missingId;
      }

      // The root cast assumes a ConstraintLayout; any other root type fails with
      // ClassCastException.
      return new FragmentBrOnboardBinding((ConstraintLayout) rootView, btnNext, btnSkip, flContainerAds, rcv);
    }
    // Example: a tree lacking rcv passes three lookups, breaks at the fourth and reports a name
    // ending in id/rcv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
