/*
 * Supplies the Boolean that KeyModule registers for P2IDocumentViewModel's key-set entry. get()
 * and provide() both return KeyModule.provide(), which returns true. create() returns the instance
 * held in P2IDocumentViewModelKeyModule.factory instead of building a new factory.
 */
package com.dortalor.pdf.reader.presentation.pdf_to_image.document_selection;

import com.ralrono.pdftoimage.P2IDocumentViewModelKeyModule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@ScopeMetadata
public final class P2IDocumentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static P2IDocumentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return P2IDocumentViewModelKeyModule.factory;
  }

  public static boolean provide() {
    return P2IDocumentViewModel_HiltModules.KeyModule.provide();
  }
}
