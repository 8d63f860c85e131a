/*
 * Receives the result of a product-details request and pushes its price into a
 * BillingSaleViewModel for one package. On success it reads the price text, currency and numeric
 * price from the SdkProductDetails, substituting an empty string for missing text and USD for a
 * missing currency. It then passes these, together with the per-week price the view model derives
 * from the details and the trial flag, to updatePackagePrice under packageId. onError only
 * null-checks its argument, so a failed request leaves the view model untouched.
 */
package com.billing.hi;

import com.app.callbacks2.BillingCallback;
import com.dortalor.android.sdk.billing.dto.SdkProductDetails;
import com.dortalor.android.sdk.data.dto.pub.IKBillingError;
import com.dortalor.pdf.reader.presentation.premium.billing.BillingSaleViewModel;
import kotlin.jvm.internal.Intrinsics;

// Updates the sale view model with the loaded product price; both kinds behave the same.
public final class BillingSalePriceCallback implements BillingCallback {

    /**
     * Selects a switch branch, but both branches have identical bodies, so its value does not
     * change the outcome.
     */
    public final int kind;
    public final BillingSaleViewModel viewModel;
    public final boolean trialFlag;
    public final String packageId;

    public BillingSalePriceCallback(BillingSaleViewModel viewModel, boolean trialFlag, String packageId, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.trialFlag = trialFlag;
        this.packageId = packageId;
    }

    @Override
    public final void onError(IKBillingError error) {
        switch (kind) {
            case 0:
                // Throws only if the error itself is null; otherwise nothing is recorded.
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
                    String priceText;
                    SdkProductDetails skuDetails = (SdkProductDetails) result;
                    // A null result is ignored, so no price update happens.
                    if (skuDetails != null) {
                        priceText = skuDetails.getPriceText();

                        // Defaults keep updatePackagePrice's strings non-null: missing text
                        // becomes an empty string and a missing currency becomes USD.
                        String priceText1 = priceText != null ? priceText : "";
                        String currency = skuDetails.getCurrency();
                        String currencyCode = currency != null ? currency : "USD";
                        double priceValue = skuDetails.getPriceValue();

                        // getPricePeerWeek is evaluated as an argument before updatePackagePrice
                        // runs, so the weekly value comes from these details and trialFlag.
                        viewModel.updatePackagePrice(packageId, priceText1, viewModel.getPricePeerWeek(skuDetails, trialFlag), currencyCode, priceValue);
                    }
                    return;
                }
            default:
                {
                    String priceText;
                    SdkProductDetails skuDetails = (SdkProductDetails) result;
                    if (skuDetails != null) {
                        priceText = skuDetails.getPriceText();

                        String priceText1 = priceText != null ? priceText : "";
                        String currency = skuDetails.getCurrency();
                        String currencyCode = currency != null ? currency : "USD";
                        double priceValue = skuDetails.getPriceValue();

                        viewModel.updatePackagePrice(packageId, priceText1, viewModel.getPricePeerWeek(skuDetails, trialFlag), currencyCode, priceValue);
                    }
                    return;
                }
        }
    }
}
