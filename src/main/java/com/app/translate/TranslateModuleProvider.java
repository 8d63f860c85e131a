/*
 * Holds one shared Hilt key-module provide factory, created when the class is initialized.
 */
package com.app.translate;

import com.dortalor.pdf.reader.presentation.translate.pdf.TranslateViewModel_HiltModules_KeyModule_ProvideFactory;

public abstract class TranslateModuleProvider {

    public static final TranslateViewModel_HiltModules_KeyModule_ProvideFactory factory
            = new TranslateViewModel_HiltModules_KeyModule_ProvideFactory();
}
