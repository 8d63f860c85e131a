/*
 * Registers InterAdsViewModel with Hilt's view model lookup in two halves. BindsModule, in the
 * view model component, puts the instance into the view model map. KeyModule, in the
 * activity-retained component, adds the class to the key set.
 */
package com.dortalor.pdf.reader.base;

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
    topLevelClass = InterAdsViewModel.class
)
public final class InterAdsViewModel_HiltModules {
  private InterAdsViewModel_HiltModules() {}

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @LazyClassKey(InterAdsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(InterAdsViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(InterAdsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the key matters; the true value just marks the class as present in the key set.
      return true;
    }
  }
}
