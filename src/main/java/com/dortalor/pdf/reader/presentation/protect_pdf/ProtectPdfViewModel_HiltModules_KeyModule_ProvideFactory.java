/*
 * Exposes the key-set flag for ProtectPdfViewModel as a Boolean factory. get and provide both
 * delegate to KeyModule.provide, so every call yields true.
 */
package com.dortalor.pdf.reader.presentation.protect_pdf;

import com.app.protectpdf.ProtectPdfModule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ProtectPdfViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  /**
   * Boxes the primitive result into a Boolean to satisfy the Factory type.
   */
  @Override
  public Boolean get() {
    return provide();
  }

  public static ProtectPdfViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return ProtectPdfModule.INSTANCE;
  }

  public static boolean provide() {
    return ProtectPdfViewModel_HiltModules.KeyModule.provide();
  }
}
