/*
 * Registers PdfReaderViewModel with Hilt's view model lookup. BindsModule, in the
 * ViewModelComponent, maps the view model's class key to its ViewModel binding. KeyModule, in the
 * ActivityRetainedComponent, adds the same class key to the key set.
 */
package com.dortalor.pdf.reader.presentation.pdf_reader;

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
    topLevelClass = PdfReaderViewModel.class
)
public final class PdfReaderViewModel_HiltModules {
  /**
   * The private constructor keeps this grouping class from being instantiated.
   */
  private PdfReaderViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PdfReaderViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PdfReaderViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The value is always true. What records PdfReaderViewModel in the key set is the entry's
     * class key.
     */
    @Provides
    @IntoMap
    @LazyClassKey(PdfReaderViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
