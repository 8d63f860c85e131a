/*
 * Registers BillingSaleViewModel with Hilt's view model lookup through two class-keyed maps. The
 * view model component's map points to a built instance, and the activity-retained component's map
 * only flags the class as a Hilt view model. Removing either module stops Hilt from finding or
 * creating this view model.
 */
package com.dortalor.pdf.reader.presentation.premium.billing;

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
    topLevelClass = BillingSaleViewModel.class
)
public final class BillingSaleViewModel_HiltModules {
  private BillingSaleViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn({ViewModelComponent.class})
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(BillingSaleViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(BillingSaleViewModel vm);
  }

  @dagger.Module
  @InstallIn({ActivityRetainedComponent.class})
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(BillingSaleViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the key matters. The true value just gives the key-set entry something to hold.
      return true;
    }
  }
}
