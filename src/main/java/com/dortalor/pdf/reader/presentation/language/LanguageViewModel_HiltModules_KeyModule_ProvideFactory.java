/*
 * Supplies the Boolean key-set entry for LanguageViewModel by delegating to KeyModule.provide,
 * which always returns true.
 */
package com.dortalor.pdf.reader.presentation.language;

import com.garmedor.ui.LanguageModule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class LanguageViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LanguageViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the instance held in LanguageModule.provider rather than creating a new factory.
    // This class has no state, so sharing one instance works.
    return LanguageModule.provider;
  }

  public static boolean provide() {
    return LanguageViewModel_HiltModules.KeyModule.provide();
  }
}
