/*
 * Registers UnlockPdfViewModel with Hilt's view model map in two halves. KeyModule, installed in
 * the activity-retained component, puts the class in the key set with the value true. BindsModule,
 * installed in the view model component, maps the same class key to the injected
 * UnlockPdfViewModel as a ViewModel. Both modules must name the same class for the key and the
 * binding to match.
 */
package com.dortalor.pdf.reader.presentation.unlock_pdf;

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
    topLevelClass = UnlockPdfViewModel.class
)
public final class UnlockPdfViewModel_HiltModules {
  /**
   * Holder for the nested modules only, so it is never instantiated.
   */
  private UnlockPdfViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(UnlockPdfViewModel.class)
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
    @LazyClassKey(UnlockPdfViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(UnlockPdfViewModel viewModel);
  }
}
