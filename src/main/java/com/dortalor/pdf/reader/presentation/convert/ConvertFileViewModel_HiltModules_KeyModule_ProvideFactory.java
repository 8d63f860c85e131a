/*
 * Supplies the Boolean key-set entry for ConvertFileViewModel. get and provide both end in
 * KeyModule.provide, so the value is always true. create returns the shared instance held in
 * ConvertFileViewModelModule.provideFactory instead of building a new one.
 */
package com.dortalor.pdf.reader.presentation.convert;

import com.tallator.callbacks.ConvertFileViewModelModule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
public final class ConvertFileViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ConvertFileViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return ConvertFileViewModelModule.provideFactory;
  }

  public static boolean provide() {
    return ConvertFileViewModel_HiltModules.KeyModule.provide();
  }
}
