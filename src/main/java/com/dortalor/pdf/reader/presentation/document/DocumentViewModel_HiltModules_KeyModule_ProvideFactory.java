/*
 * Dagger factory for KeyModule's Boolean key-set entry. get() and provide() both end in
 * KeyModule.provide(), so every call yields true. create() returns the instance held in
 * DocumentViewModelKeyProvider.factory instead of building a new one.
 */
package com.dortalor.pdf.reader.presentation.document;

import com.app.document.DocumentViewModelKeyProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DocumentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DocumentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return DocumentViewModelKeyProvider.factory;
  }

  public static boolean provide() {
    return DocumentViewModel_HiltModules.KeyModule.provide();
  }
}
