/*
 * Holds one shared instance of the Hilt-generated view model key-module factory in a static field.
 */
package com.garmedor.ui;

import com.dortalor.pdf.reader.presentation.language.LanguageViewModel_HiltModules_KeyModule_ProvideFactory;

public abstract class LanguageModule {
    public static final LanguageViewModel_HiltModules_KeyModule_ProvideFactory provider = new LanguageViewModel_HiltModules_KeyModule_ProvideFactory();
}
