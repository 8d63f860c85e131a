/*
 * Factory for the key-set entry of PrintViewModel; get() and provide() both delegate to
 * KeyModule.provide(), which yields true.
 */
package com.dortalor.pdf.reader.presentation.print;

import com.ralrono.print.PrintModule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class PrintViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * Returns the value stored in PrintModule.viewModelFactory instead of building a new factory.
   */
  public static PrintViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return PrintModule.viewModelFactory;
  }

  public static boolean provide() {
    return PrintViewModel_HiltModules.KeyModule.provide();
  }
}
