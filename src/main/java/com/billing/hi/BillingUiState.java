/*
 * Holds the state of the billing screen: the package list and whether the trial option is
 * selected. equals, hashCode and toString use both fields, so two states are equal when their
 * lists are equal element by element and their flags match.
 */
package com.billing.hi;

import com.dortalor.pdf.reader.presentation.premium.billing.BillingModel;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class BillingUiState {

    public final List<BillingModel> listPackages;
    public final boolean isTrialSelected;

    public BillingUiState(List<BillingModel> listPackages, boolean isTrialSelected) {
        // A null list is rejected here, so hashCode can call listPackages.hashCode without a null
        // check.
        Intrinsics.checkNotNullParameter(listPackages, "listPackages");
        this.listPackages = listPackages;
        this.isTrialSelected = isTrialSelected;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof BillingUiState)) return false;
        final BillingUiState billingUiState = (BillingUiState) object;
        if (!Intrinsics.areEqual(this.listPackages, billingUiState.listPackages)) return false;
        if (this.isTrialSelected != billingUiState.isTrialSelected) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the list hash times 31 with the flag's hash, which is 1231 for true and 1237
        // for false. For example, an empty list (hash 1) with true gives 31 + 1231 = 1262.
        return Boolean.hashCode(this.isTrialSelected) + (this.listPackages.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "BillingUiState(listPackages=" + this.listPackages + ", isTrialSelected=" + this.isTrialSelected + ")";
    }
}
