/*
 * Dagger factory for the key-set entry of BillingViewModel. get and provide both forward to
 * KeyModule.provide, which always yields true.
 */
package com.dortalor.pdf.reader.presentation.premium.billing;

import com.billing.hi.BillingViewModelModule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class BillingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BillingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the instance already held in that static field instead of creating one, so every
    // caller gets the same object.
    return BillingViewModelModule.INSTANCE;
  }

  public static boolean provide() {
    return BillingViewModel_HiltModules.KeyModule.provide();
  }
}
