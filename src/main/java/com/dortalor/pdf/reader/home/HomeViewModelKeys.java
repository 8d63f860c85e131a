/*
 * Holds one shared HomeViewModel2_HiltModules_KeyModule_ProvideFactory, created when this class is
 * first initialized and reused by every reader.
 */
package com.dortalor.pdf.reader.home;

import com.dortalor.pdf.reader.presentation.home_2.HomeViewModel2_HiltModules_KeyModule_ProvideFactory;

public abstract class HomeViewModelKeys {
    public static final HomeViewModel2_HiltModules_KeyModule_ProvideFactory factory = new HomeViewModel2_HiltModules_KeyModule_ProvideFactory();
}
