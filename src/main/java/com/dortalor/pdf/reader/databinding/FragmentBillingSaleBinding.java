/*
 * Gives typed access to the fragment_billing_sale views under a ConstraintLayout root: four
 * included benefit rows, a close frame, a purchase container, a sale description text and an
 * included privacy footer. The inflate overloads build the tree and pass it to bind. Each include
 * is found as a plain View and wrapped in its own nested binding. The four benefit rows therefore
 * share one BenefitItemBinding type and differ only by the view they were bound from.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortalor.pdf.binding.BenefitItemBinding;
import com.dortalor.pdf.binding.PrivacyFooterBinding;
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;

/**
 * View binding for fragment_billing_sale.xml.
 */
public final class FragmentBillingSaleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * benefit1 to benefit4 are separate nested bindings, each made from its own included view; they
   * are not Views.
   */
  @NonNull
  public final BenefitItemBinding benefit1;

  @NonNull
  public final BenefitItemBinding benefit2;

  @NonNull
  public final BenefitItemBinding benefit3;

  @NonNull
  public final BenefitItemBinding benefit4;

  @NonNull
  public final FrameLayout btnClose;

  @NonNull
  public final ConstraintLayout btnPurchase;

  @NonNull
  public final PrivacyFooterBinding layoutTermPolicy;

  @NonNull
  public final AppCompatTextView tvSaleDescription;

  /**
   * Only bind calls this, once every lookup and nested bind succeeded.
   */
  private FragmentBillingSaleBinding(@NonNull ConstraintLayout rootView, @NonNull BenefitItemBinding benefit1, @NonNull BenefitItemBinding benefit2, @NonNull BenefitItemBinding benefit3, @NonNull BenefitItemBinding benefit4, @NonNull FrameLayout btnClose, @NonNull ConstraintLayout btnPurchase, @NonNull PrivacyFooterBinding layoutTermPolicy, @NonNull AppCompatTextView tvSaleDescription) {
    this.rootView = rootView;
    this.benefit1 = benefit1;
    this.benefit2 = benefit2;
    this.benefit3 = benefit3;
    this.benefit4 = benefit4;
    this.btnClose = btnClose;
    this.btnPurchase = btnPurchase;
    this.layoutTermPolicy = layoutTermPolicy;
    this.tvSaleDescription = tvSaleDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBillingSaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBillingSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is left to addView, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_billing_sale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBillingSaleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is written before every lookup so that, on a break, it names the first missing child.
    // Lookups follow constructor order.
    missingId: {
      id = R.id.benefit1;
      View benefit1 = ViewBindings.findChildViewById(rootView, id);
      if (benefit1 == null) {
        break missingId;
      }
      // This is bound right after its view is found. A later missing child still throws after this
      // nested binding was built.
      BenefitItemBinding binding_benefit1 = BenefitItemBinding.bind(benefit1);

      id = R.id.benefit2;
      View benefit2 = ViewBindings.findChildViewById(rootView, id);
      if (benefit2 == null) {
        break missingId;
      }
      BenefitItemBinding binding_benefit2 = BenefitItemBinding.bind(benefit2);

      id = R.id.benefit3;
      View benefit3 = ViewBindings.findChildViewById(rootView, id);
      if (benefit3 == null) {
        break missingId;
      }
      BenefitItemBinding binding_benefit3 = BenefitItemBinding.bind(benefit3);

      id = R.id.benefit4;
      View benefit4 = ViewBindings.findChildViewById(rootView, id);
      if (benefit4 == null) {
        break missingId;
      }
      BenefitItemBinding binding_benefit4 = BenefitItemBinding.bind(benefit4);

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

      // The footer include gets the same treatment as the benefit rows: it is found as a View,
      // then bound into PrivacyFooterBinding.
      id = R.id.layoutTermPolicy;
      View layoutTermPolicy = ViewBindings.findChildViewById(rootView, id);
      if (layoutTermPolicy == null) {
        break missingId;
      }
      PrivacyFooterBinding binding_layoutTermPolicy = PrivacyFooterBinding.bind(layoutTermPolicy);

      id = R.id.tvSaleDescription;
      AppCompatTextView tvSaleDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleDescription == null) {
        break missingId;
      }

      // Passes the nested bindings, not the raw include Views. The root cast assumes a
      // ConstraintLayout.
      return new FragmentBillingSaleBinding(
          (ConstraintLayout) rootView, binding_benefit1, binding_benefit2, binding_benefit3,
          binding_benefit4, btnClose, btnPurchase, binding_layoutTermPolicy, tvSaleDescription);
    }
    // Example: a tree with all four benefit rows but no btnClose breaks at the fifth lookup and
    // reports a name ending in id/btnClose.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
