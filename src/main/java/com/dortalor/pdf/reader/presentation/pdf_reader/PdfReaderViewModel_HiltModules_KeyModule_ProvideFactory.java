/*
 * Wraps KeyModule.provide as a Factory<Boolean>, so PdfReaderViewModel's key-set entry can be
 * requested like any other binding. get() boxes the constant true.
 */
package com.dortalor.pdf.reader.presentation.pdf_reader;

import com.dortalor.pdf.reader.action.ViewModelKeyHolder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class PdfReaderViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PdfReaderViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns whatever instance this static holder field contains when called, rather than a new
    // factory.
    return ViewModelKeyHolder.viewModelFactory;
  }

  public static boolean provide() {
    return PdfReaderViewModel_HiltModules.KeyModule.provide();
  }
}
