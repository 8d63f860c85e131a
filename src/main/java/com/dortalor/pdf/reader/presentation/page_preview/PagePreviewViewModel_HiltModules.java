/*
 * Registers PagePreviewViewModel with Hilt's view model lookup through two modules. BindsModule,
 * in the ViewModelComponent, enters the view model under its class key in the map of ViewModel
 * bindings. KeyModule, in the ActivityRetainedComponent, enters the same class key with the value
 * true in the key set.
 */
package com.dortalor.pdf.reader.presentation.page_preview;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(
    topLevelClass = PagePreviewViewModel.class
)
public final class PagePreviewViewModel_HiltModules {
  /**
   * The private constructor stops this holder from being instantiated, since it only groups the
   * two modules.
   */
  private PagePreviewViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PagePreviewViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PagePreviewViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PagePreviewViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
