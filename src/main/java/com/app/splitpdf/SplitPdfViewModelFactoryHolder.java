/*
 * Holds one shared instance of the split PDF view model key provider, created when this class is
 * first loaded.
 */
package com.app.splitpdf;

import com.dortalor.pdf.reader.presentation.split_pdf.SplitPdfViewModel_HiltModules_KeyModule_ProvideFactory;

public abstract class SplitPdfViewModelFactoryHolder {
    public static final SplitPdfViewModel_HiltModules_KeyModule_ProvideFactory factory = new SplitPdfViewModel_HiltModules_KeyModule_ProvideFactory();
}
