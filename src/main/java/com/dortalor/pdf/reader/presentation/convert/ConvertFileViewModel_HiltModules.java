/*
 * Registers ConvertFileViewModel with Hilt in two parts. BindsModule, in the ViewModelComponent,
 * puts the ViewModel into the Hilt ViewModel map keyed by its class. KeyModule, in the
 * activity-retained component, adds the same class key with the value true to the key set. Both
 * keys must name the same class. Private constructors stop the holder class and BindsModule from
 * being instantiated.
 */
package com.dortalor.pdf.reader.presentation.convert;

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
    topLevelClass = ConvertFileViewModel.class
)
public final class ConvertFileViewModel_HiltModules {
  private ConvertFileViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ConvertFileViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ConvertFileViewModel viewmodel);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ConvertFileViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
