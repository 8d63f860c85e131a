/*
 * Receives the result of a product-details request and pushes its price into a BillingViewModel
 * for one package. On success it reads the price text, currency and numeric price from the
 * SdkProductDetails and fills in defaults for missing text or currency. It then asks the view
 * model for a per-week price using the stored trial flag and passes everything to
 * updatePackagePrice under packageId. onError only null-checks its argument, so a failed request
 * leaves the view model untouched.
 */
package com.billing.hi;

import com.app.callbacks2.BillingCallback;
import com.dortalor.android.sdk.billing.dto.SdkProductDetails;
import com.dortalor.android.sdk.data.dto.pub.IKBillingError;
import com.dortalor.pdf.reader.presentation.premium.billing.BillingViewModel;
import kotlin.jvm.internal.Intrinsics;

// Updates the billing view model with the loaded product price; both kinds behave the same.
public final class BillingPriceCallback implements BillingCallback {

    /**
     * Selects a switch branch, but both branches have identical bodies, so its value does not
     * change the outcome.
     */
    public final int kind;
    public final BillingViewModel viewModel;
    /**
     * Passed with the details to getPricePeerWeek, which derives the weekly price.
     */
    public final boolean trialFlag;
    /**
     * Key under which updatePackagePrice stores the loaded price.
     */
    public final String packageId;

    public BillingPriceCallback(BillingViewModel viewModel, boolean trialFlag, String packageId, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.trialFlag = trialFlag;
        this.packageId = packageId;
    }

    @Override
    public final void onError(IKBillingError error) {
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(error, "error");
                return;
            default:
                Intrinsics.checkNotNullParameter(error, "error");
                return;
        }
    }

    @Override
    public final void onSuccess(Object result) {
        switch (kind) {
            case 0:
                {
                    SdkProductDetails skuDetails = (SdkProductDetails) result;
                    // A null result is ignored, so no price update happens.
                    if (skuDetails != null) {
                        String priceText = skuDetails.getPriceText();
                        // Missing price text becomes an empty string and a missing currency falls
                        // back to USD, so updatePackagePrice always gets non-null strings; for
                        // example, details with no currency are reported as USD.
                        String value = priceText != null ? priceText : "";
                        String currency = skuDetails.getCurrency();
                        String currencyCode = currency != null ? currency : "USD";
                        double priceValue = skuDetails.getPriceValue();

                        BillingViewModel billingViewModel = viewModel;
                        // Computed from the same details before the update, so the weekly value
                        // and the displayed price come from one result.
                        double pricePeerWeek = billingViewModel.getPricePeerWeek(skuDetails, trialFlag);

                        billingViewModel.updatePackagePrice(packageId, value, pricePeerWeek, currencyCode, priceValue);
                    }
                    return;
                }
            default:
                {
                    SdkProductDetails skuDetails = (SdkProductDetails) result;
                    if (skuDetails != null) {
                        String priceText = skuDetails.getPriceText();
                        String value = priceText != null ? priceText : "";
                        String currency = skuDetails.getCurrency();
                        String currencyCode = currency != null ? currency : "USD";
                        double priceValue = skuDetails.getPriceValue();

                        BillingViewModel billingViewModel = viewModel;
                        double pricePeerWeek = billingViewModel.getPricePeerWeek(skuDetails, trialFlag);

                        billingViewModel.updatePackagePrice(packageId, value, pricePeerWeek, currencyCode, priceValue);
                    }
                    return;
                }
        }
    }
}
