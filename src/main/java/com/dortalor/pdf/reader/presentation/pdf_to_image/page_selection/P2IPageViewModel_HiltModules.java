/*
 * Registers P2IPageViewModel with Hilt's view model lookup through two maps keyed by the class.
 * One map, in the view model component, points to a constructed instance. The other, in the
 * activity-retained component, only marks the class as a Hilt view model. Both modules are needed
 * for the view model to be found and created.
 */
package com.dortalor.pdf.reader.presentation.pdf_to_image.page_selection;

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
    topLevelClass = P2IPageViewModel.class
)
public final class P2IPageViewModel_HiltModules {
  private P2IPageViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn({ViewModelComponent.class})
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(P2IPageViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(P2IPageViewModel vm);
  }

  @dagger.Module
  @InstallIn({ActivityRetainedComponent.class})
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(P2IPageViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value itself carries no meaning. The map key is what records the class.
      return true;
    }
  }
}
