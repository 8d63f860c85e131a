/*
 * Holds one shared view model key factory, created when the class loads, so callers reuse a single
 * instance instead of allocating their own.
 */
package com.dortalor.pdf.reader.action;

import com.dortalor.pdf.reader.presentation.pdf_reader.PdfReaderViewModel_HiltModules_KeyModule_ProvideFactory;

public abstract class ViewModelKeyHolder {


    public static final PdfReaderViewModel_HiltModules_KeyModule_ProvideFactory viewModelFactory = new PdfReaderViewModel_HiltModules_KeyModule_ProvideFactory();
}
