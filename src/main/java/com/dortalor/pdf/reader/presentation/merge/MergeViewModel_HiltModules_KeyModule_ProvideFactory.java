/*
 * Supplies the boolean key-set entry for MergeViewModel. get() forwards to provide(), which
 * delegates to KeyModule.provide and so always yields true.
 */
package com.dortalor.pdf.reader.presentation.merge;

import com.app.merge.MergeViewModelKeyModule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MergeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  // Returns the instance held in MergeViewModelKeyModule.keyProvider instead of constructing a new
  // factory.
  public static MergeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return MergeViewModelKeyModule.keyProvider;
  }

  public static boolean provide() {
    return MergeViewModel_HiltModules.KeyModule.provide();
  }
}
