/*
 * Forwards billing results to BillingViewModel. On both success and failure it updates the in-app
 * purchase state, then sends a RestoreSuccess event carrying the same flag.
 */
package com.billing.hi;

import com.app.callbacks2.BillingResultCallback;
import com.dortalor.pdf.reader.presentation.premium.billing.BillingViewModel;

public final class BillingResultListener implements BillingResultCallback {
    public final BillingViewModel viewModel;

    public BillingResultListener(BillingViewModel billingViewModel) {
        this.viewModel = billingViewModel;
    }

    @Override
    public final void onBillingFail() {
        // The state is updated before the event is sent, and the same order is used on success.
        this.viewModel.updateIAPState(false);
        this.viewModel.sendBillingEvent(new RestoreSuccess(false));
    }

    @Override
    public final void onBillingSuccess() {
        // The success path mirrors the failure path with true.
        this.viewModel.updateIAPState(true);
        this.viewModel.sendBillingEvent(new RestoreSuccess(true));
    }
}
