/*
 * Holds one shared instance of the generated Hilt key-module provide factory for BillingViewModel.
 */
package com.billing.hi;

import com.dortalor.pdf.reader.presentation.premium.billing.BillingViewModel_HiltModules_KeyModule_ProvideFactory;

public abstract class BillingViewModelModule {
    public static final BillingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BillingViewModel_HiltModules_KeyModule_ProvideFactory();
}
