/*
 * Holds the views of fragment_onboard: a MaterialButton, two FrameLayouts, a ViewPager2 and two
 * TextSwitchers, under a ConstraintLayout root. inflate turns the layout into views and passes the
 * root to bind. bind searches below that root for the six ids in order and constructs the binding
 * only once all are found. On the first absent id it throws a NullPointerException whose message
 * carries that id's resource name.
 */
package com.dortalor.pdf.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;
import com.google.android.material.button.MaterialButton;

/**
 * View binding for fragment_onboard.xml.
 */
public final class FragmentOnboardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final FrameLayout dotsIndicator;

  @NonNull
  public final FrameLayout flContainerAds;

  @NonNull
  public final ViewPager2 onboardViewPager;

  /**
   * textDescSwitcher and textTitleSwitcher share a type, so the constructor call must keep their
   * order or the two fields silently swap.
   */
  @NonNull
  public final TextSwitcher textDescSwitcher;

  @NonNull
  public final TextSwitcher textTitleSwitcher;

  private FragmentOnboardBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnNext, @NonNull FrameLayout dotsIndicator, @NonNull FrameLayout flContainerAds, @NonNull ViewPager2 onboardViewPager, @NonNull TextSwitcher textDescSwitcher, @NonNull TextSwitcher textTitleSwitcher) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.dotsIndicator = dotsIndicator;
    this.flContainerAds = flContainerAds;
    this.onboardViewPager = onboardViewPager;
    this.textDescSwitcher = textDescSwitcher;
    this.textTitleSwitcher = textTitleSwitcher;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate with a null parent and no attaching, so the root receives no layout parameters
   * from a container.
   */
  @NonNull
  public static FragmentOnboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_onboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a tree inflated elsewhere; the root must be a ConstraintLayout for the final cast and
   * must hold all six ids below it.
   */
  @NonNull
  public static FragmentOnboardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.btnNext;
      MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.dotsIndicator;
      FrameLayout dotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotsIndicator == null) {
        break missingId;
      }

      id = R.id.flContainerAds;
      FrameLayout flContainerAds = ViewBindings.findChildViewById(rootView, id);
      if (flContainerAds == null) {
        break missingId;
      }

      id = R.id.onboardViewPager;
      ViewPager2 onboardViewPager = ViewBindings.findChildViewById(rootView, id);
      if (onboardViewPager == null) {
        break missingId;
      }

      id = R.id.textDescSwitcher;
      TextSwitcher textDescSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (textDescSwitcher == null) {
        break missingId;
      }

      id = R.id.textTitleSwitcher;
      TextSwitcher textTitleSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (textTitleSwitcher == null) {
        break missingId;
      }

      // Reached only when all six lookups returned views; the two FrameLayouts and the two
      // TextSwitchers must stay in constructor order.
      return new FragmentOnboardBinding(
          (ConstraintLayout) rootView, btnNext, dotsIndicator, flContainerAds, onboardViewPager,
          textDescSwitcher, textTitleSwitcher);
    }
    // id here is the one set just before the failed lookup; for example, it is
    // R.id.onboardViewPager when that view alone is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
