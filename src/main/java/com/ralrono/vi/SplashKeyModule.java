/*
 * Holds one static instance of the generated splash view-model key-module factory, created when
 * the class loads.
 */
package com.ralrono.vi;

import com.dortalor.pdf.reader.presentation.splash.SplashViewModel_HiltModules_KeyModule_ProvideFactory;

public abstract class SplashKeyModule {

    public static final SplashViewModel_HiltModules_KeyModule_ProvideFactory keyModuleFactory = new SplashViewModel_HiltModules_KeyModule_ProvideFactory();

}
