/*
 * Holds one shared instance of the Hilt key-module provide factory for the document view model,
 * created when the class loads.
 */
package com.ralrono.pdftoimage;

import com.dortalor.pdf.reader.presentation.pdf_to_image.document_selection.P2IDocumentViewModel_HiltModules_KeyModule_ProvideFactory;

public abstract class P2IDocumentViewModelKeyModule {
    public static final P2IDocumentViewModel_HiltModules_KeyModule_ProvideFactory factory = new P2IDocumentViewModel_HiltModules_KeyModule_ProvideFactory();
}
