package com.vendor.providers;

import com.dortalor.pdf.reader.presentation.pdf_to_image.P2IViewModel_HiltModules_KeyModule_ProvideFactory;

public abstract class TrueFactory {
    /**
     * The one shared key factory of P2IViewModel; it has no state.
     */
    public static final P2IViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new P2IViewModel_HiltModules_KeyModule_ProvideFactory();
}
