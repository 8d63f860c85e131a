package com.dortalor.pdf.reader.presentation.premium.billing

import com.billing.hi.BillingSaleUiState
import com.billing.hi.BillingUiState

/** A copy of the state with the given fields replaced. */
fun BillingUiState.copy(
    listPackages: List<BillingModel> = this.listPackages,
    isTrialSelected: Boolean = this.isTrialSelected
): BillingUiState = BillingUiState(listPackages, isTrialSelected)

/** A copy of the state with the given sale package. */
fun BillingSaleUiState.copy(saleModel: BillingModel = this.saleModel): BillingSaleUiState =
    BillingSaleUiState(saleModel)
