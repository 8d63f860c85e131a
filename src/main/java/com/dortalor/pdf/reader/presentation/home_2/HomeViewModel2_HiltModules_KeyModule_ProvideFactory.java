/*
 * Supplies the key-set value for HomeViewModel2. get and provide both forward to
 * KeyModule.provide, which returns true. create hands back the instance stored in
 * HomeViewModelKeys.factory instead of constructing a new factory.
 */
package com.dortalor.pdf.reader.presentation.home_2;

import com.dortalor.pdf.reader.home.HomeViewModelKeys;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class HomeViewModel2_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static HomeViewModel2_HiltModules_KeyModule_ProvideFactory create() {
    // Shared singleton instance of this factory
    return HomeViewModelKeys.factory;
  }

  public static boolean provide() {
    return HomeViewModel2_HiltModules.KeyModule.provide();
  }
}
