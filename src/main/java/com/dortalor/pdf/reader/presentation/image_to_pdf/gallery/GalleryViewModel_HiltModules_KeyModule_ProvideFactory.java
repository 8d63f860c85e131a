/*
 * Supplies the Boolean key-set entry for GalleryViewModel by delegating to KeyModule.provide,
 * which always returns true.
 */
package com.dortalor.pdf.reader.presentation.image_to_pdf.gallery;

import com.app.gallery.GalleryViewModelFactories;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class GalleryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static GalleryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the instance held in GalleryViewModelFactories.FACTORY instead of allocating a new
    // factory. This class has no fields, so one instance can serve every caller.
    return GalleryViewModelFactories.FACTORY;
  }

  public static boolean provide() {
    return GalleryViewModel_HiltModules.KeyModule.provide();
  }
}
