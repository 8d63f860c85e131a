/*
 * Dagger factory for the KeyModule boolean entry: get and provide both end in KeyModule.provide,
 * which returns true.
 */
package com.dortalor.pdf.reader.presentation.setting;

import com.zalratec.setting.SettingViewModelKeyModule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class SettingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SettingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the object held in SettingViewModelKeyModule.keyModuleFactory instead of building a
    // new factory.
    return SettingViewModelKeyModule.keyModuleFactory;
  }

  /**
   * Static path that skips the factory object.
   */
  public static boolean provide() {
    return SettingViewModel_HiltModules.KeyModule.provide();
  }
}
