/*
 * Keeps a single OnboardViewModel_HiltModules_KeyModule_ProvideFactory instance in a static field
 * so callers share one object created at class load.
 */
package com.dortalor.pdf.reader.lambdas;

import com.dortalor.pdf.reader.presentation.onboard.OnboardViewModel_HiltModules_KeyModule_ProvideFactory;

public abstract class OnboardKeyModuleFactories {
    public static final OnboardViewModel_HiltModules_KeyModule_ProvideFactory keyModuleFactory = new OnboardViewModel_HiltModules_KeyModule_ProvideFactory();
}
