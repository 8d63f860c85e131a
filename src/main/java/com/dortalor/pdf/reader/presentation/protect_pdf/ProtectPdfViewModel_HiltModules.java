/*
 * Registers ProtectPdfViewModel with Hilt's view-model lookup in two parts. One module binds the
 * class into the view-model map of the view-model component. The other marks its class key as
 * present in the activity-retained component.
 */
package com.dortalor.pdf.reader.presentation.protect_pdf;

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
    topLevelClass = ProtectPdfViewModel.class
)
public final class ProtectPdfViewModel_HiltModules {
  /**
   * The private constructor keeps this holder from being instantiated outside itself.
   */
  private ProtectPdfViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ProtectPdfViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ProtectPdfViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Only its presence as a key-set entry matters, and the value is the constant true.
     */
    @Provides
    @IntoMap
    @LazyClassKey(ProtectPdfViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
