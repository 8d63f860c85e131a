/*
 * Registers SummaryViewModel with Hilt's view model machinery through two modules. BindsModule, in
 * the view model component, maps the class key to the instance Dagger builds. KeyModule, in the
 * activity-retained component, adds the same key to the key set, which marks the class as a Hilt
 * view model. Both modules must use the same class key for the lookup to succeed.
 */
package com.dortalor.pdf.reader.presentation.summary;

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
    topLevelClass = SummaryViewModel.class
)
public final class SummaryViewModel_HiltModules {
  /**
   * Private so the holder class is never instantiated; it only groups the two modules.
   */
  private SummaryViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(SummaryViewModel.class)
    public abstract ViewModel binds(SummaryViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(SummaryViewModel.class)
    public static boolean provide() {
      // The value is never read for meaning; only the presence of the key in the set matters.
      return true;
    }
  }
}
