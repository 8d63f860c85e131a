/*
 * Hands out KeyModule's constant true as a boxed Boolean for the ShareViewModel key entry.
 */
package com.dortalor.pdf.reader.presentation.share;

import com.app.share.ShareKeyModule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@ScopeMetadata
public final class ShareViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * Builds no new factory; callers get whatever ShareKeyModule.factory currently holds.
   */
  public static ShareViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return ShareKeyModule.factory;
  }

  public static boolean provide() {
    return ShareViewModel_HiltModules.KeyModule.provide();
  }
}
