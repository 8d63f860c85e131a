/*
 * Supplies the Boolean key-set entry for BrOnboardViewModel to Dagger. get boxes the result of
 * provide, which forwards to KeyModule.provide and so always yields true. create returns the
 * object held in KeyModuleFactoryHolder.INSTANCE.
 */
package com.dortalor.pdf.reader.presentation.new_onboard;

import com.app.onboard.KeyModuleFactoryHolder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class BrOnboardViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BrOnboardViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return KeyModuleFactoryHolder.INSTANCE;
  }

  public static boolean provide() {
    return BrOnboardViewModel_HiltModules.KeyModule.provide();
  }
}
