/*
 * Dagger factory for KeyModule's Boolean key-set entry. Both get() and provide() forward to
 * KeyModule.provide(), which always returns true.
 */
package com.dortalor.pdf.reader.presentation.unlock_pdf;

import com.ralrono.unlockpdf.UnlockPdfViewModelKeyModule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class UnlockPdfViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * Hands back the shared instance stored in UnlockPdfViewModelKeyModule.factory rather than
   * building a new one.
   */
  public static UnlockPdfViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return UnlockPdfViewModelKeyModule.factory;
  }

  public static boolean provide() {
    return UnlockPdfViewModel_HiltModules.KeyModule.provide();
  }
}
