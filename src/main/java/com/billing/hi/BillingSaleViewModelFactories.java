package com.billing.hi;

import com.dortalor.pdf.reader.presentation.premium.billing.BillingSaleViewModel_HiltModules_KeyModule_ProvideFactory;

public abstract class BillingSaleViewModelFactories {

    /**
     * Single shared factory, created when this abstract holder class loads.
     */
    public static final BillingSaleViewModel_HiltModules_KeyModule_ProvideFactory FACTORY = new BillingSaleViewModel_HiltModules_KeyModule_ProvideFactory();
}
