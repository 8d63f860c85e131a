/*
 * Supplies the key-set value for ImageToPDFViewModel. get and provide both forward to
 * KeyModule.provide, which returns true. create returns the instance stored in
 * ImageToPdfViewModelKeys.keyFactory instead of constructing a new factory.
 */
package com.dortalor.pdf.reader.presentation.image_to_pdf;

import com.app.imagetopdf.ImageToPdfViewModelKeys;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ImageToPDFViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ImageToPDFViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Shared singleton instance of this factory
    return ImageToPdfViewModelKeys.keyFactory;
  }

  public static boolean provide() {
    return ImageToPDFViewModel_HiltModules.KeyModule.provide();
  }
}
