/*
 * Supplies the Boolean key-set entry for OnboardViewModel to Dagger. get boxes the result of
 * provide, which forwards to KeyModule.provide and so always yields true. create returns the
 * object held in OnboardKeyModuleFactories.keyModuleFactory.
 */
package com.dortalor.pdf.reader.presentation.onboard;

import com.dortalor.pdf.reader.lambdas.OnboardKeyModuleFactories;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class OnboardViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static OnboardViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return OnboardKeyModuleFactories.keyModuleFactory;
  }

  public static boolean provide() {
    return OnboardViewModel_HiltModules.KeyModule.provide();
  }
}
