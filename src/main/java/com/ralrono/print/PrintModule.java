/*
 * Holds one shared view-model key factory, created when the class is first loaded.
 */
package com.ralrono.print;

import com.dortalor.pdf.reader.presentation.print.PrintViewModel_HiltModules_KeyModule_ProvideFactory;

public abstract class PrintModule {
    public static final PrintViewModel_HiltModules_KeyModule_ProvideFactory viewModelFactory = new PrintViewModel_HiltModules_KeyModule_ProvideFactory();
}
