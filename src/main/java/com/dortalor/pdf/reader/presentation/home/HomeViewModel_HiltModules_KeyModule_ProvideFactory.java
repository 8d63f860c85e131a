/*
 * Dagger factory for the key-set entry: get() and provide() both delegate to KeyModule.provide,
 * which returns true, and create hands out the instance held in HomeViewModelKeyModule.factory.
 */
package com.dortalor.pdf.reader.presentation.home;

import com.app.home.HomeViewModelKeyModule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class HomeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static HomeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return HomeViewModelKeyModule.factory;
  }

  /**
   * Static, so the value is available without a factory instance.
   */
  public static boolean provide() {
    return HomeViewModel_HiltModules.KeyModule.provide();
  }
}
