/*
 * Keeps one static instance of the Hilt key-module provide factory for the unlock-PDF view model,
 * built when the class loads.
 */
package com.ralrono.unlockpdf;

import com.dortalor.pdf.reader.presentation.unlock_pdf.UnlockPdfViewModel_HiltModules_KeyModule_ProvideFactory;

public abstract class UnlockPdfViewModelKeyModule {
    public static final UnlockPdfViewModel_HiltModules_KeyModule_ProvideFactory factory = new UnlockPdfViewModel_HiltModules_KeyModule_ProvideFactory();
}
