/*
 * Registers OnboardViewModel with Hilt's view model lookup through two Dagger modules, both keyed
 * by the view model class. BindsModule is installed in the ViewModel component and binds the view
 * model into the map that Hilt creates view models from. KeyModule is installed in the
 * activity-retained component and adds the same class key to the key set with the value true. Both
 * keys must name the same class for the entries to match.
 */
package com.dortalor.pdf.reader.presentation.onboard;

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
    topLevelClass = OnboardViewModel.class
)
public final class OnboardViewModel_HiltModules {
  private OnboardViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(OnboardViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(OnboardViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(OnboardViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
