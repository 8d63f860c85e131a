/*
 * Holds one shared InterAdsViewModel key-module provide factory, created when the class
 * initialises and reached through a static field.
 */
package com.ralrono.adcallbacks;

import com.dortalor.pdf.reader.base.InterAdsViewModel_HiltModules_KeyModule_ProvideFactory;

public abstract class InterAdsViewModelFactoryHolder {
    public static final InterAdsViewModel_HiltModules_KeyModule_ProvideFactory interAdsViewModelFactory = new InterAdsViewModel_HiltModules_KeyModule_ProvideFactory();
}
