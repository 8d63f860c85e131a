/*
 * Wraps KeyModule.provide as a Dagger Factory of Boolean, so get always returns true for the
 * InterAdsViewModel key-set entry. create returns the instance kept in
 * InterAdsViewModelFactoryHolder instead of building a new one.
 */
package com.dortalor.pdf.reader.base;

import com.ralrono.adcallbacks.InterAdsViewModelFactoryHolder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class InterAdsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static InterAdsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InterAdsViewModelFactoryHolder.interAdsViewModelFactory;
  }

  // Static pass-through so the value can be read without a factory object.
  public static boolean provide() {
    return InterAdsViewModel_HiltModules.KeyModule.provide();
  }
}
