/*
 * Holds one shared key-provider factory for the summary view model, created once when the class
 * loads.
 */
package com.app.summary;

import com.dortalor.pdf.reader.presentation.summary.SummaryViewModel_HiltModules_KeyModule_ProvideFactory;

public abstract class SummaryViewModelKeyModule {
    public static final SummaryViewModel_HiltModules_KeyModule_ProvideFactory keyFactory = new SummaryViewModel_HiltModules_KeyModule_ProvideFactory();
}
