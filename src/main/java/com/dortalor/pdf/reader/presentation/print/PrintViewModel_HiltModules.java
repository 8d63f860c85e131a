/*
 * Hooks PrintViewModel into Hilt's view-model map. BindsModule supplies the instance in the
 * ViewModelComponent, and KeyModule registers the class key in the ActivityRetainedComponent, so
 * both halves are needed.
 */
package com.dortalor.pdf.reader.presentation.print;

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

@OriginatingElement(topLevelClass = PrintViewModel.class)
public final class PrintViewModel_HiltModules {
  private PrintViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * No code runs here; Dagger routes requests for this map entry, keyed lazily by class, to
     * PrintViewModel's injectable constructor.
     */
    @Binds
    @IntoMap
    @LazyClassKey(PrintViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PrintViewModel viewModel);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Returns true as a marker, so the class key appears in the key set.
     */
    @Provides
    @IntoMap
    @LazyClassKey(PrintViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
