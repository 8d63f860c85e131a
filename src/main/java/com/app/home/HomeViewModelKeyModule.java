/*
 * Keeps a single shared HomeViewModel_HiltModules_KeyModule_ProvideFactory instance in a static
 * field.
 */
package com.app.home;

import com.dortalor.pdf.reader.presentation.home.HomeViewModel_HiltModules_KeyModule_ProvideFactory;

public abstract class HomeViewModelKeyModule {

    public static final HomeViewModel_HiltModules_KeyModule_ProvideFactory factory =
            new HomeViewModel_HiltModules_KeyModule_ProvideFactory();
}
