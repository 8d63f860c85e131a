/*
 * Holds one Hilt key-module provide factory for DocumentViewModel, created once when this class
 * initializes.
 */
package com.app.document;

import com.dortalor.pdf.reader.presentation.document.DocumentViewModel_HiltModules_KeyModule_ProvideFactory;

public abstract class DocumentViewModelKeyProvider {
    public static final DocumentViewModel_HiltModules_KeyModule_ProvideFactory factory;

    static {
        factory = new DocumentViewModel_HiltModules_KeyModule_ProvideFactory();
    }

}
