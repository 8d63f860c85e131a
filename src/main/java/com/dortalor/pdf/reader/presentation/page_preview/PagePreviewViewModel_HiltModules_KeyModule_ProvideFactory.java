/*
 * Wraps KeyModule.provide as a Factory<Boolean>, so PagePreviewViewModel's key-set entry can be
 * obtained through the usual provider path. get() boxes the true that provide returns.
 */
package com.dortalor.pdf.reader.presentation.page_preview;

import com.ralrono.preview.PagePreviewViewModelModule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class PagePreviewViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PagePreviewViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns whatever instance this static field holds at call time, instead of constructing a
    // new factory.
    return PagePreviewViewModelModule.viewModelKeyFactory;
  }

  public static boolean provide() {
    return PagePreviewViewModel_HiltModules.KeyModule.provide();
  }
}
