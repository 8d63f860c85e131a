/*
 * Keeps one shared ProtectPdfViewModel Hilt key-module provide factory in a static field for
 * reuse.
 */
package com.app.protectpdf;

import com.dortalor.pdf.reader.presentation.protect_pdf.ProtectPdfViewModel_HiltModules_KeyModule_ProvideFactory;

public abstract class ProtectPdfModule {
    public static final ProtectPdfViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ProtectPdfViewModel_HiltModules_KeyModule_ProvideFactory();
}
