/*
 * Registers TranslateViewModel with Hilt's view model map in two halves. KeyModule, installed in
 * the activity-retained component, adds the class to the key set with the value true. BindsModule,
 * installed in the view model component, maps the same class key to the injected
 * TranslateViewModel exposed as a ViewModel. Both modules must name the same class for the key and
 * the binding to line up.
 */
package com.dortalor.pdf.reader.presentation.translate.pdf;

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
    topLevelClass = TranslateViewModel.class
)
public final class TranslateViewModel_HiltModules {
  /**
   * The outer class is only a holder for the two nested modules and is never instantiated.
   */
  private TranslateViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(TranslateViewModel.class)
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
    @LazyClassKey(TranslateViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(TranslateViewModel viewModel);
  }
}
