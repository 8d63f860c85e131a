/*
 * Hands out KeyModule's constant true as a boxed Boolean for the DrawSignatureViewModel key entry.
 */
package com.dortalor.pdf.reader.presentation.signature.draw;

import com.rendarix.ui.DrawSignatureKeyModule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
@DaggerGenerated
public final class DrawSignatureViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * Builds no new factory; callers get whatever DrawSignatureKeyModule.keyProvider currently
   * holds.
   */
  public static DrawSignatureViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return DrawSignatureKeyModule.keyProvider;
  }

  public static boolean provide() {
    return DrawSignatureViewModel_HiltModules.KeyModule.provide();
  }
}
