/*
 * Holds one factory instance in a static field, created once when the class initializes.
 */
package com.app.main;

import com.dortalor.pdf.reader.presentation.main.MainViewModel_HiltModules_KeyModule_ProvideFactory;

public abstract class MainModule {

    public static final MainViewModel_HiltModules_KeyModule_ProvideFactory provideFactory = new MainViewModel_HiltModules_KeyModule_ProvideFactory();
}
