/*
 * Supplies the Boolean that KeyModule registers for P2IViewModel's key-set entry. get() and
 * provide() both return KeyModule.provide(), which returns true. create() returns
 * TrueFactory.INSTANCE instead of building a new factory.
 */
package com.dortalor.pdf.reader.presentation.pdf_to_image;

import com.vendor.providers.TrueFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@ScopeMetadata
public final class P2IViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static P2IViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return TrueFactory.INSTANCE;
  }

  public static boolean provide() {
    return P2IViewModel_HiltModules.KeyModule.provide();
  }
}
