/*
 * Registers HomeViewModel2 with Hilt's view model lookup through two modules that use the same
 * class key. KeyModule puts a true entry into the key set in the activity-retained component,
 * which marks the class as injectable. BindsModule, in the view model component, binds the class
 * into the view model map so it can be created there.
 */
package com.dortalor.pdf.reader.presentation.home_2;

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
    topLevelClass = HomeViewModel2.class
)
public final class HomeViewModel2_HiltModules {
  private HomeViewModel2_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(HomeViewModel2.class)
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
    @LazyClassKey(HomeViewModel2.class)
    @HiltViewModelMap
    public abstract ViewModel binds(HomeViewModel2 vm);
  }
}
