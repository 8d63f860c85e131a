/*
 * Registers LanguageViewModel with Hilt's view-model lookup in two parts. BindsModule, installed
 * in ViewModelComponent, puts the view model into the ViewModel map under its class key.
 * KeyModule, installed in ActivityRetainedComponent, adds that same class key to the key set so
 * the activity-retained scope can tell the view model is available.
 */
package com.dortalor.pdf.reader.presentation.language;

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
    topLevelClass = LanguageViewModel.class
)
public final class LanguageViewModel_HiltModules {
  private LanguageViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(LanguageViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(LanguageViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The returned true is only a placeholder value; what counts is that the LanguageViewModel
     * class key is present in the key set.
     */
    @Provides
    @IntoMap
    @LazyClassKey(LanguageViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
