/*
 * Registers ImageToPDFViewModel with Hilt's view model lookup through two modules keyed by the
 * same class. KeyModule, in the activity-retained component, adds a true entry to the key set,
 * which marks the class as injectable. BindsModule, in the view model component, binds the class
 * into the view model map so it can be created there.
 */
package com.dortalor.pdf.reader.presentation.image_to_pdf;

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
    topLevelClass = ImageToPDFViewModel.class
)
public final class ImageToPDFViewModel_HiltModules {
  private ImageToPDFViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ImageToPDFViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ImageToPDFViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ImageToPDFViewModel vm);
  }
}
