/*
 * Holds one shared instance of the view model key factory in a static field, created when the
 * class is first loaded.
 */
package com.dortalor.pdf.pagepreview;

import com.dortalor.pdf.reader.presentation.pdf_to_image.page_selection.P2IPageViewModel_HiltModules_KeyModule_ProvideFactory;

public abstract class PageViewModelFactoryHolder {
    public static final P2IPageViewModel_HiltModules_KeyModule_ProvideFactory viewModelKeyFactory = new P2IPageViewModel_HiltModules_KeyModule_ProvideFactory();
}
