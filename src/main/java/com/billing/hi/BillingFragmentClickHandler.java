/*
 * Function1 that routes one callback value to one of six BillingFragment static handlers, chosen
 * by kind.
 */
package com.billing.hi;

import android.view.View;

import com.dortalor.pdf.reader.presentation.premium.billing.BillingFragment;

public final class BillingFragmentClickHandler implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final BillingFragment fragment;

    public BillingFragmentClickHandler(BillingFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        // Kind 0 unboxes an Integer page, kind 1 a Boolean, and kinds 2 to 4 a View. Any other
        // kind, 5 or otherwise, opens the terms of use.
        switch (kind) {
            case 0:
                {
                    // A null or wrongly typed value throws here, through unboxing or the cast.
                    int page = (Integer) value;
                    return BillingFragment.selectFeaturePage(fragment, page);
                }
            case 1:
                {
                    boolean enabled = (Boolean) value;
                    return BillingFragment.onTrialToggled(fragment, enabled);
                }
            case 2:
                return BillingFragment.onPurchaseClick(fragment, (View) value);
            case 3:
                return BillingFragment.onCloseClick(fragment, (View) value);
            case 4:
                return BillingFragment.openPrivacyPolicy(fragment, (View) value);
            default:
                return BillingFragment.openTermsOfUse(fragment, (View) value);
        }
    }
}
