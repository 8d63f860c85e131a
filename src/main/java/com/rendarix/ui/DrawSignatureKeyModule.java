/*
 * Holds one shared instance of the key provider factory for DrawSignatureViewModel.
 */
package com.rendarix.ui;

import com.dortalor.pdf.reader.presentation.signature.draw.DrawSignatureViewModel_HiltModules_KeyModule_ProvideFactory;

public abstract class DrawSignatureKeyModule {
    public static final DrawSignatureViewModel_HiltModules_KeyModule_ProvideFactory keyProvider = new DrawSignatureViewModel_HiltModules_KeyModule_ProvideFactory();
}
