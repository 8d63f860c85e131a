/*
 * Gives typed access to the fragment_billing views under a ConstraintLayout root: eleven children
 * of several types, including a custom InfiniteRecyclerView, a SwitchButtonCircleView inside its
 * container, a ViewPager2, a package RecyclerView and an included privacy footer. The inflate
 * overloads build the tree and pass it to bind, which resolves the children by id in alphabetical
 * order. The footer is held as a nested PrivacyFooterBinding rather than a View, so its inner
 * views are reached through that object.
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
import androidx.viewpager2.widget.ViewPager2;

import com.dortalor.pdf.binding.PrivacyFooterBinding;
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;
import com.dortalor.pdf.reader.presentation.widget.SwitchButtonCircleView;
import com.dortalor.pdf.reader.presentation.widget.infinite_recycler_view.InfiniteRecyclerView;

/**
 * View binding for fragment_billing.xml.
 */
public final class FragmentBillingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final InfiniteRecyclerView bgRclView;

  @NonNull
  public final FrameLayout btnClose;

  @NonNull
  public final ConstraintLayout btnPurchase;

  @NonNull
  public final SwitchButtonCircleView btnSwitch;

  @NonNull
  public final FrameLayout imgPageIndex;

  /**
   * Holds the binding built from the footer view by PrivacyFooterBinding.bind, not the View
   * itself.
   */
  @NonNull
  public final PrivacyFooterBinding layoutTermPolicy;

  @NonNull
  public final RecyclerView rclBillingPackage;

  @NonNull
  public final ConstraintLayout switchContainer;

  @NonNull
  public final AppCompatTextView tvFreeTrial;

  @NonNull
  public final AppCompatTextView tvPurchase;

  @NonNull
  public final ViewPager2 viewPagerFeatures;

  /**
   * Only bind calls this, after every lookup succeeded, so no field is ever null.
   */
  private FragmentBillingBinding(@NonNull ConstraintLayout rootView, @NonNull InfiniteRecyclerView bgRclView, @NonNull FrameLayout btnClose, @NonNull ConstraintLayout btnPurchase, @NonNull SwitchButtonCircleView btnSwitch, @NonNull FrameLayout imgPageIndex, @NonNull PrivacyFooterBinding layoutTermPolicy, @NonNull RecyclerView rclBillingPackage, @NonNull ConstraintLayout switchContainer, @NonNull AppCompatTextView tvFreeTrial, @NonNull AppCompatTextView tvPurchase, @NonNull ViewPager2 viewPagerFeatures) {
    this.rootView = rootView;
    this.bgRclView = bgRclView;
    this.btnClose = btnClose;
    this.btnPurchase = btnPurchase;
    this.btnSwitch = btnSwitch;
    this.imgPageIndex = imgPageIndex;
    this.layoutTermPolicy = layoutTermPolicy;
    this.rclBillingPackage = rclBillingPackage;
    this.switchContainer = switchContainer;
    this.tvFreeTrial = tvFreeTrial;
    this.tvPurchase = tvPurchase;
    this.viewPagerFeatures = viewPagerFeatures;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBillingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBillingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only for layout params and never attaches. addView does that
    // below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_billing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBillingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its id before looking up, so a break leaves id on the first missing child.
    // The order is alphabetical and matches the constructor.
    missingId: {
      id = R.id.bgRclView;
      InfiniteRecyclerView bgRclView = ViewBindings.findChildViewById(rootView, id);
      if (bgRclView == null) {
        break missingId;
      }

      id = R.id.btnClose;
      FrameLayout btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnPurchase;
      ConstraintLayout btnPurchase = ViewBindings.findChildViewById(rootView, id);
      if (btnPurchase == null) {
        break missingId;
      }

      id = R.id.btnSwitch;
      SwitchButtonCircleView btnSwitch = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitch == null) {
        break missingId;
      }

      id = R.id.imgPageIndex;
      FrameLayout imgPageIndex = ViewBindings.findChildViewById(rootView, id);
      if (imgPageIndex == null) {
        break missingId;
      }

      id = R.id.layoutTermPolicy;
      // The include is found as a plain View because only its id is known here. Its typed children
      // come from the nested bind call below.
      View layoutTermPolicy = ViewBindings.findChildViewById(rootView, id);
      if (layoutTermPolicy == null) {
        break missingId;
      }
      // This runs only after the footer view was found and before the remaining lookups. Its work
      // is therefore done even if a later child turns out to be missing.
      PrivacyFooterBinding binding_layoutTermPolicy = PrivacyFooterBinding.bind(layoutTermPolicy);

      id = R.id.rclBillingPackage;
      RecyclerView rclBillingPackage = ViewBindings.findChildViewById(rootView, id);
      if (rclBillingPackage == null) {
        break missingId;
      }

      id = R.id.switchContainer;
      ConstraintLayout switchContainer = ViewBindings.findChildViewById(rootView, id);
      if (switchContainer == null) {
        break missingId;
      }

      id = R.id.tvFreeTrial;
      AppCompatTextView tvFreeTrial = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeTrial == null) {
        break missingId;
      }

      id = R.id.tvPurchase;
      AppCompatTextView tvPurchase = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchase == null) {
        break missingId;
      }

      id = R.id.viewPagerFeatures;
      ViewPager2 viewPagerFeatures = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerFeatures == null) {
        break missingId;
      }

      // All eleven lookups succeeded. The root is cast without a check, so a root that is not a
      // ConstraintLayout fails here with ClassCastException.
      return new FragmentBillingBinding(
          (ConstraintLayout) rootView, bgRclView, btnClose, btnPurchase, btnSwitch, imgPageIndex,
          binding_layoutTermPolicy, rclBillingPackage, switchContainer, tvFreeTrial, tvPurchase,
          viewPagerFeatures);
    }
    // Example: a tree missing only viewPagerFeatures passes ten lookups and the footer bind. It
    // then breaks at the last step and reports a name ending in id/viewPagerFeatures.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
