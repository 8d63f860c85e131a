/*
 * Dagger factory for the key-set entry of DialogPasswordViewModel; get() and provide() both return
 * the constant true from KeyModule.
 */
package com.dortalor.pdf.reader.presentation.print;

import com.ralrono.print.PasswordKeyModule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class DialogPasswordViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * Returns the value of PasswordKeyModule.provideFactory instead of constructing a new factory.
   */
  public static DialogPasswordViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return PasswordKeyModule.provideFactory;
  }

  public static boolean provide() {
    return DialogPasswordViewModel_HiltModules.KeyModule.provide();
  }
}
