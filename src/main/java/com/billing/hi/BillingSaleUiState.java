/*
 * Holds the single BillingModel for the sale screen. equals, hashCode and toString are taken
 * entirely from that model, so two states are equal exactly when their models are equal.
 */
package com.billing.hi;

import com.dortalor.pdf.reader.presentation.premium.billing.BillingModel;
import kotlin.jvm.internal.Intrinsics;

public final class BillingSaleUiState {
    public final BillingModel saleModel;

    public BillingSaleUiState(final BillingModel billingModel) {
        // A null model is rejected here, so hashCode can call saleModel.hashCode without a null
        // check.
        Intrinsics.checkNotNullParameter(billingModel, "saleModel");
        this.saleModel = billingModel;
    }

    @Override
    public final boolean equals(final Object object) {
        if (this == object) return true;
        if (!(object instanceof BillingSaleUiState)) return false;
        final BillingSaleUiState billingSaleUiState = (BillingSaleUiState) object;
        if (!Intrinsics.areEqual(this.saleModel, billingSaleUiState.saleModel)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return this.saleModel.hashCode();
    }

    @Override
    public final String toString() {
        return "BillingSaleUiState(saleModel=" + this.saleModel + ")";
    }
}
