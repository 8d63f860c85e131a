/*
 * Abstract holder of one shared ConvertFileViewModel_HiltModules_KeyModule_ProvideFactory
 * instance, created once when the class initializes.
 */
package com.tallator.callbacks;

import com.dortalor.pdf.reader.presentation.convert.ConvertFileViewModel_HiltModules_KeyModule_ProvideFactory;

public abstract class ConvertFileViewModelModule {
    public static final ConvertFileViewModel_HiltModules_KeyModule_ProvideFactory provideFactory = new ConvertFileViewModel_HiltModules_KeyModule_ProvideFactory();

}
