/*
 * Dagger factory for the key-set entry of BillingSaleViewModel. get and provide both return the
 * constant true from KeyModule.provide.
 */
package com.dortalor.pdf.reader.presentation.premium.billing;

import com.billing.hi.BillingSaleViewModelFactories;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class BillingSaleViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BillingSaleViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Hands back the object stored in that static field instead of building a new one, so all
    // callers share it.
    return BillingSaleViewModelFactories.FACTORY;
  }

  public static boolean provide() {
    return BillingSaleViewModel_HiltModules.KeyModule.provide();
  }
}
