/*
 * Supplies the KeyModule key-set entry for MainViewModel as a Factory. get and provide both return
 * the true value from KeyModule.provide. create returns a shared instance held in
 * MainModule.provideFactory instead of building a new factory.
 */
package com.dortalor.pdf.reader.presentation.main;

import com.app.main.MainModule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class MainViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MainViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return MainModule.provideFactory;
  }

  public static boolean provide() {
    return MainViewModel_HiltModules.KeyModule.provide();
  }
}
