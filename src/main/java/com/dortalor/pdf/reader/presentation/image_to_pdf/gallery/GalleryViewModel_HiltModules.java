/*
 * Registers GalleryViewModel with Hilt's view-model lookup in two parts. BindsModule, installed in
 * ViewModelComponent, puts the view model into the ViewModel map keyed by its class. KeyModule,
 * installed in ActivityRetainedComponent, adds the same class key to the key set so the
 * activity-retained scope knows the view model exists.
 */
package com.dortalor.pdf.reader.presentation.image_to_pdf.gallery;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(
    topLevelClass = GalleryViewModel.class
)
public final class GalleryViewModel_HiltModules {
  private GalleryViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(GalleryViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(GalleryViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The true value carries no data; only the presence of the class key in the key set matters.
     */
    @Provides
    @IntoMap
    @LazyClassKey(GalleryViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
