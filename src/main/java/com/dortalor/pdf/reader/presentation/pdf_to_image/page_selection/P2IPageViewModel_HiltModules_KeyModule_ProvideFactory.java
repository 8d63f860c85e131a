/*
 * Dagger factory for the key-set entry of P2IPageViewModel. get and provide both delegate to
 * KeyModule.provide, which always returns true.
 */
package com.dortalor.pdf.reader.presentation.pdf_to_image.page_selection;

import com.dortalor.pdf.pagepreview.PageViewModelFactoryHolder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class P2IPageViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static P2IPageViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the instance held in that static field instead of constructing one, so every caller
    // receives the same factory object.
    return PageViewModelFactoryHolder.viewModelKeyFactory;
  }

  public static boolean provide() {
    return P2IPageViewModel_HiltModules.KeyModule.provide();
  }
}
