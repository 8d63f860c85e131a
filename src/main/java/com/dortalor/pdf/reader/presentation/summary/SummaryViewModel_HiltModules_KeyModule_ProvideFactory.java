/*
 * Dagger factory for the KeyModule key-set entry. Both get() and the static provide() delegate to
 * KeyModule.provide(), so they always yield true. create() returns the instance stored in
 * SummaryViewModelKeyModule.keyFactory rather than allocating a new factory.
 */
package com.dortalor.pdf.reader.presentation.summary;

import com.app.summary.SummaryViewModelKeyModule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class SummaryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SummaryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns whatever that static field holds, so callers get one instance, and the result
    // depends on that field being set.
    return SummaryViewModelKeyModule.keyFactory;
  }

  public static boolean provide() {
    return SummaryViewModel_HiltModules.KeyModule.provide();
  }
}
