package com.ralrono.preview;

import com.dortalor.pdf.reader.presentation.page_preview.PagePreviewViewModel_HiltModules_KeyModule_ProvideFactory;

/**
 * Holds the Hilt key factory of the page-preview view model.
 */
public abstract class PagePreviewViewModelModule {
    public static final PagePreviewViewModel_HiltModules_KeyModule_ProvideFactory viewModelKeyFactory;

    static {
        // Created once when the class initializes and shared by every reader of the field.
        viewModelKeyFactory = new PagePreviewViewModel_HiltModules_KeyModule_ProvideFactory();
    }
}
