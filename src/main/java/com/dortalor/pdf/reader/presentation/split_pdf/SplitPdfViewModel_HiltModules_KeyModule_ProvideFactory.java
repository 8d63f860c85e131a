/*
 * Dagger factory for the KeyModule set entry of SplitPdfViewModel. get always returns true through
 * KeyModule.provide. create returns the object stored in SplitPdfViewModelFactoryHolder.factory
 * instead of building a new factory.
 */
package com.dortalor.pdf.reader.presentation.split_pdf;

import com.app.splitpdf.SplitPdfViewModelFactoryHolder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class SplitPdfViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SplitPdfViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Every create call returns that same stored object.
    return SplitPdfViewModelFactoryHolder.factory;
  }

  public static boolean provide() {
    return SplitPdfViewModel_HiltModules.KeyModule.provide();
  }
}
