/*
 * Dagger factory for KeyModule's Boolean key-set entry. Both get() and provide() return
 * KeyModule.provide(), which always yields true.
 */
package com.dortalor.pdf.reader.presentation.translate.pdf;

import com.app.translate.TranslateModuleProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class TranslateViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * Returns the shared instance held in TranslateModuleProvider.factory instead of constructing a
   * new factory.
   */
  public static TranslateViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return TranslateModuleProvider.factory;
  }

  public static boolean provide() {
    return TranslateViewModel_HiltModules.KeyModule.provide();
  }
}
