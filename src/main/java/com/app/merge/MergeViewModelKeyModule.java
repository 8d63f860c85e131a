/*
 * Holds one shared key-module provider instance for the merge view model, created when the class
 * loads.
 */
package com.app.merge;

import com.dortalor.pdf.reader.presentation.merge.MergeViewModel_HiltModules_KeyModule_ProvideFactory;

public abstract class MergeViewModelKeyModule {
    public static final MergeViewModel_HiltModules_KeyModule_ProvideFactory keyProvider = new MergeViewModel_HiltModules_KeyModule_ProvideFactory();
}
