/*
 * Dagger factory for the KeyModule set entry. get always yields true through KeyModule.provide.
 * create returns the instance stored in SplashKeyModule.keyModuleFactory instead of building a new
 * one.
 */
package com.dortalor.pdf.reader.presentation.splash;

import com.ralrono.vi.SplashKeyModule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class SplashViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SplashViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Repeated create calls return that same stored object.
    return SplashKeyModule.keyModuleFactory;
  }

  public static boolean provide() {
    return SplashViewModel_HiltModules.KeyModule.provide();
  }
}
