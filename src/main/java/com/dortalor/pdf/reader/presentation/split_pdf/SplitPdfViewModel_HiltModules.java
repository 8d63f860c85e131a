/*
 * Registers SplitPdfViewModel with Hilt's view model lookup. KeyModule puts the class key into the
 * key set in the activity-retained component. BindsModule maps the same key to the instance in the
 * view model component, where it is created.
 */
package com.dortalor.pdf.reader.presentation.split_pdf;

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
    topLevelClass = SplitPdfViewModel.class
)
public final class SplitPdfViewModel_HiltModules {
  /**
   * Serves only as a holder for the two nested modules and cannot be instantiated.
   */
  private SplitPdfViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SplitPdfViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is always true. Only the presence of the class key in the set is used.
      return true;
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SplitPdfViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SplitPdfViewModel vm);
  }
}
